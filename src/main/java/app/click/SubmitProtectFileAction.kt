/*
 * Hands the protect-file bean to a SubmitProtectFileTask on ThreadUtils' single-thread pool, off
 * the caller's thread.
 */
package app.click

import com.blankj.utilcode.util.ThreadUtils
import net.sollelor.app.db.ProtectFileBean

class SubmitProtectFileAction(private val bean: ProtectFileBean) : () -> Unit {
	override fun invoke() {
		ThreadUtils.getSinglePool().submit(SubmitProtectFileTask(bean))
	}
}
