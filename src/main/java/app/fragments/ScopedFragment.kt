package app.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class ScopedFragment : Fragment() {
    // 定义：协程作用域所关联的 job
    lateinit var job: Job

    // 实例化：协程作用域
    lateinit var scope: CoroutineScope

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 关联后面创建的作用域，用来在 Fragment 被销毁时取消作用域中的协程
        job = Job()

        // 调度器 + job 组成协程作用域
        scope = CoroutineScope(Dispatchers.Main.plus(job))
    }

    /**
     * 当 Fragment 被销毁时 调用这个函数
     */
    final override fun onDestroy() {
        super.onDestroy()

        // 取消 job，避免 Fragment 销毁后作用域中的协程继续运行
        // 传入 null：不带原因地取消
        job.cancel(null)
    }
}
