/*
 * Walks a directory tree recursively and turns each qualifying regular file into a ScanFileBean,
 * which it hands to beanCallback, while progressCallback receives a running count of files
 * visited. scanFiles drives the walk and, depending on filterMode, either records a file by its
 * extension alone or identifies its content with BinarySignatureIdentifier. buildBean and
 * fillDetails assemble the bean, and recordBean updates the counters before calling back. The
 * stopped and paused flags are read between files, so setting them from outside halts or suspends
 * the walk at the next file. session and scanExtensions must be assigned before scanning starts.
 */
package app.scan2

import android.media.MediaPlayer
import android.os.Build
import app.config.ValueRules
import app.utils.formatYearMonth
import app.utils2.FileHelper
import com.blankj.utilcode.util.ImageUtils
import com.vungle.warren.utility.try__2
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.delay
import net.sollelor.app.db.ScanFileBean
import session.ScanScope
import session.ScanSession
import session.ScanSessionCloser
import uk.gov.nationalarchives.droid.core.BinarySignatureIdentifier
import uk.gov.nationalarchives.droid.core.interfaces.IdentificationResult
import uk.gov.nationalarchives.droid.core.interfaces.IdentificationResultCollection
import uk.gov.nationalarchives.droid.core.interfaces.RequestIdentifier
import uk.gov.nationalarchives.droid.core.interfaces.resource.FileSystemIdentificationRequest
import uk.gov.nationalarchives.droid.core.interfaces.resource.RequestMetaData

/**
 * 文件扫描器
 *
 * 功能：
 * 1. 递归扫描目录，获取所有文件
 * 2. 使用DROID库识别文件类型
 * 3. 提取文件元数据（大小、修改时间等）
 * 4. 提供实时进度回调
 * 5. 支持暂停/继续/停止操作
 *
 * 扫描流程：
 * 1. 递归遍历目录树
 * 2. 根据过滤模式直接匹配文件，或使用DROID识别文件类型
 * 3. 创建ScanFileBean并回调
 *
 * @property context 扫描作用域
 * @property beanCallback 扫描结果回调
 * @property progressCallback 进度回调
 */
class FileScanner(
    val context: ScanScope,
    val beanCallback: (ScanFileBean) -> Unit,
    val progressCallback: (Int) -> Unit
) {
    /** 扫描会话，用于控制扫描操作 */
    lateinit var session: ScanSession

    /** 是否已停止 */
    var stopped = false

    /** 是否已暂停 */
    var paused = false

    /** 用于匹配的扩展名列表 */
    lateinit var scanExtensions: List<String>

    /** 已记录文件数 */
    var totalCount = 0

    /** 已处理文件数 */
    var processedCount = 0

    /** 匹配文件数 */
    var matchCount = 0

    /** 隐藏文件数 */
    var hiddenCount = 0

    /** 媒体播放器，用于获取音视频时长 */
    val mediaPlayer: MediaPlayer = MediaPlayer()

    val logTag = FileScanUtils.appDataPath + try__2.native__3(byteArrayOf(), byteArrayOf())


    /**
     * 构建已确认的扫描文件Bean
     *
     * 从文件路径和检测到的类型构建完整的ScanFileBean对象。
     *
     * @param path 文件路径
     * @param filterMode 过滤模式
     * @param typeName 检测到的类型名称
     * @return 构建好的ScanFileBean
     */
    fun buildBean(path: Path, filterMode: String, typeName: String): ScanFileBean {
        // Called only from the signature-identification path of scanFiles, so detectType holds the
        // identified format name, unlike the pre-API-26 path where it holds the extension.
        val bean = ScanFileBean()

        // filePath and fileName both come from the absolute form, so a relative Path still yields
        // a full filePath.
        bean.filePath = path.toAbsolutePath().toString()
        bean.fileName = path.toAbsolutePath().fileName.toString()
        // java.io.File returns 0 for length and lastModified when the file no longer exists, so a
        // file deleted mid-scan gives size 0 and time 0 rather than an exception.
        bean.fileSize = path.toFile().length()
        bean.extension = FileHelper.extensionOf(path.toFile())
        bean.lastModifier = path.toFile().lastModified()
        bean.dateFromMonth = formatYearMonth(path.toFile().lastModified())
        bean.detectType = typeName

        // fillDetails runs last because it reads bean.filePath, which is set above.
        fillDetails(filterMode, bean)

        return bean
    }

    /**
     * 递归扫描文件夹
     *
     * 递归遍历目录树，使用DROID识别文件类型。
     *
     * @param includeHidden 是否包含隐藏文件
     * @param filterMode 过滤模式
     * @param files 文件数组
     * @param identifier DROID识别器
     *
     * 扫描流程：
     * 1. 遍历文件数组
     * 2. 递归处理子目录
     * 3. 根据过滤模式直接匹配文件，或使用DROID进行识别
     * 4. 创建Bean并回调
     */
    suspend fun scanFiles(
        includeHidden: Boolean,
        filterMode: String,
        files: Array<File>?,
        identifier: BinarySignatureIdentifier
    ) {
        // This check sits outside the try below, so session must already be assigned whenever
        // stopped is true.
        if (stopped) {
            ScanSessionCloser.close(session)
            return
        }

        // File.listFiles returns null for unreadable directories, so such a directory is skipped
        // silently.
        if (files == null) return

        for (file in files) {
            // Polls every 300 ms while paused, suspending the coroutine instead of blocking the
            // thread; a pause takes effect between files, never inside one.
            while (paused) {
                delay(300)
            }

            // Rechecked after a pause so that a stop issued while paused ends the walk before the
            // next file. Each recursion level that sees stopped closes the session before
            // returning, so the closer can be reached once per level on the way up.
            if (stopped) {
                ScanSessionCloser.close(session)
                return
            }

            if (file.isDirectory) {
                // 排除应用数据目录
                if (!file.absolutePath.startsWith(FileScanUtils.appDataPath)) {
                    // Hidden state is inherited and filters nothing. In /x/.cache/a.jpg, .cache is
                    // hidden, so a.jpg is recorded with isHidden true and counted in hiddenCount
                    // even though its own name is not hidden.
                    val isHidden = includeHidden || file.isHidden

                    // 递归处理子目录
                    scanFiles(
                        includeHidden = isHidden,
                        filterMode = filterMode,
                        files = file.listFiles(),
                        identifier = identifier
                    )
                }
                // Directories never reach the counters or callbacks; only their contents do.
                continue
            }

            if (stopped) {
                ScanSessionCloser.close(session)
                return
            }

            // processedCount counts every regular file visited, including files later skipped by a
            // filter or left unidentified, so progress runs ahead of totalCount.
            processedCount++
            progressCallback.invoke(processedCount)

            // Any exception while handling one file drops only that file, and the loop moves on;
            // processedCount has already been incremented by then.
            try {
                // 跳过规则列表中的扩展名
                if (filterMode == try__2.native__3(
                        byteArrayOf(-111, 114, -125, 127, -99, 101, -101, 97, -121, 110, -122, 126, -127, 100, -113, 116, -116, 101, -111),
                        byteArrayOf(-62, 49)
                    ) &&
                    ValueRules.allQuinary.contains(FileHelper.extensionOf(file))
                ) {
                    // Under this mode, extensions in ValueRules.allQuinary are skipped before the
                    // single-extension check below.
                    continue
                }

                // 扩展名匹配时直接记录，不做类型识别
                if (filterMode == try__2.native__3(
                        byteArrayOf(-111, 114, -125, 127, -99, 101, -101, 97, -121, 110, -122, 126, -127, 100, -113, 116, -116, 101, -111),
                        byteArrayOf(-62, 49)
                    ) &&
                    FileHelper.extensionOf(file) == try__2.native__3(byteArrayOf(12, 124, 12), byteArrayOf(120, 4))
                ) {
                    // Built straight from java.io.File metadata; detectType is not set and
                    // fillDetails is not called, so the duration and pixel fields keep their
                    // defaults.
                    val detectedBean = ScanFileBean()
                    detectedBean.scanType = try__2.native__3(
                        byteArrayOf(79, -55, 93, -60, 67, -34, 69, -38, 89, -43, 88, -59, 95, -33, 81, -49, 82, -34, 79),
                        byteArrayOf(28, -118)
                    )
                    detectedBean.filePath = file.absolutePath.toString()
                    detectedBean.fileName = file.name
                    detectedBean.fileSize = file.length()
                    detectedBean.extension = FileHelper.extensionOf(file)
                    detectedBean.lastModifier = file.lastModified()
                    detectedBean.dateFromMonth = formatYearMonth(file.lastModified())

                    // The hidden flag combines the inherited state with the file's own hidden
                    // attribute.
                    recordBean(filterMode, includeHidden || file.isHidden, detectedBean)
                    continue
                }

                // 按扩展名列表记录文件，不做类型识别
                if (filterMode == try__2.native__3(
                        byteArrayOf(35, -52, 49, -63, 47, -37, 41, -33, 53, -48, 42, -58, 32),
                        byteArrayOf(112, -113)
                    )
                ) {
                    // In this mode scanExtensions alone decides, and no signature identification
                    // is attempted.
                    if (scanExtensions.contains(FileHelper.extensionOf(file))) {
                        val detectedBean = ScanFileBean()
                        detectedBean.scanType = try__2.native__3(
                            byteArrayOf(99, -46, 113, -33, 111, -59, 105, -63, 117, -50, 106, -40, 96),
                            byteArrayOf(48, -111)
                        )
                        detectedBean.filePath = file.absolutePath.toString()
                        detectedBean.fileName = file.name
                        detectedBean.fileSize = file.length()
                        detectedBean.extension = FileHelper.extensionOf(file)
                        detectedBean.lastModifier = file.lastModified()
                        detectedBean.dateFromMonth = formatYearMonth(file.lastModified())

                        recordBean(filterMode, includeHidden || file.isHidden, detectedBean)
                    }
                    continue
                }

                // Android 8.0+ 使用DROID识别
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // java.nio.file is available only from API 26, which is why this branch is
                    // gated on Build.VERSION_CODES.O.
                    val filePath = file.path
                    val nioPath = Paths.get(file.toURI())
                    val fileUri = nioPath.toUri()
                    val fileSize = Files.size(nioPath)
                    val lastModified = Files.getLastModifiedTime(nioPath).toMillis()

                    val metadata = RequestMetaData(fileSize, lastModified, filePath)
                    val identifierRequest = RequestIdentifier(fileUri)
                    identifierRequest.parentId = 1L

                    val nioRequest = FileSystemIdentificationRequest(metadata, identifierRequest)
                    // The finally below closes the request even when matching throws.
                    nioRequest.open(nioPath)

                    val results: IdentificationResultCollection =
                        try { identifier.matchBinarySignatures(nioRequest) } finally { nioRequest.close() }
                    val identities: List<IdentificationResult> = results.results

                    // A file with no signature match is neither recorded nor passed to
                    // fillDetails.
                    if (identities.isEmpty()) {
                        continue
                    }

                    // Only the first result is used, so when several formats match, the order of
                    // the results decides detectType.
                    val typeName = identities[0].name

                    // 根据过滤模式记录文件
                    when (filterMode) {
                        // The first two mode labels keep only files whose extension is in
                        // scanExtensions, and they do so after identification has already run; any
                        // other mode records every identified file.
                        try__2.native__3(
                            byteArrayOf(50, -94, 32, -81, 62, -75, 56, -79, 36, -66, 32, -76, 37, -88, 46),
                            byteArrayOf(97, -31)
                        ) -> {
                            if (isScanExtension(FileHelper.extensionOf(file))) {
                                recordBean(
                                    filterMode,
                                    includeHidden || file.isHidden,
                                    buildBean(nioPath, filterMode, typeName)
                                )
                            }
                        }

                        try__2.native__3(
                            byteArrayOf(81, 109, 67, 96, 93, 122, 91, 126, 71, 113, 84, 103, 70, 107, 77),
                            byteArrayOf()
                        ) -> {
                            if (isScanExtension(FileHelper.extensionOf(file))) {
                                recordBean(
                                    filterMode,
                                    includeHidden || file.isHidden,
                                    buildBean(nioPath, filterMode, typeName)
                                )
                            }
                        }

                        else -> {
                            recordBean(
                                filterMode,
                                includeHidden || file.isHidden,
                                buildBean(nioPath, filterMode, typeName)
                            )
                        }
                    }
                } else {
                    // Android 8.0 以下版本
                    if (isScanExtension(FileHelper.extensionOf(file))) {
                        // Without content identification, detectType is set to the extension
                        // itself, and only files in scanExtensions are recorded, whatever the
                        // mode.
                        val detectedBean = ScanFileBean()
                        detectedBean.filePath = file.absolutePath.toString()
                        detectedBean.fileName = file.name
                        detectedBean.fileSize = file.length()
                        detectedBean.extension = FileHelper.extensionOf(file)
                        detectedBean.lastModifier = file.lastModified()
                        detectedBean.dateFromMonth = formatYearMonth(file.lastModified())
                        detectedBean.detectType = FileHelper.extensionOf(file)

                        fillDetails(filterMode, detectedBean)

                        recordBean(filterMode, includeHidden || file.isHidden, detectedBean)
                    }
                }
            } catch (exception: Exception) {
                // 忽略无法处理的文件，继续扫描
            }
        }
    }

    /**
     * 记录检测到的bean并回调
     *
     * @param filterMode 过滤模式
     * @param isHidden 是否隐藏
     * @param bean 扫描结果bean
     */
    fun recordBean(filterMode: String, isHidden: Boolean, bean: ScanFileBean) {
        // Results that arrive after a stop are dropped without touching any counter.
        if (stopped) return

        bean.isHidden = isHidden

        // Hidden files are still recorded; hiddenCount only tallies them.
        if (isHidden) {
            hiddenCount++
        }

        // matchCount and totalCount rise in the same call, so matchCount never exceeds totalCount.
        if (ValueRules.isAllowed(filterMode, bean.extension)) {
            matchCount++
        }

        // The counters are updated before the callback, so a callback that reads them sees the
        // current bean included.
        totalCount++
        beanCallback.invoke(bean)
    }

    /**
     * 填充文件元数据详情
     *
     * 根据过滤模式获取时长或图片像素信息。
     *
     * @param filterMode 过滤模式
     * @param bean 扫描结果bean
     */
    fun fillDetails(filterMode: String, bean: ScanFileBean) {
        // The branch is chosen by comparing filterMode with strings from try__2.native__3, and the
        // first two labels share the duration branch. A mode that matches no label leaves the bean
        // untouched.
        when (filterMode) {
            try__2.native__3(byteArrayOf(), byteArrayOf()),
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                // 获取音视频时长
                try {
                    // reset returns the single shared player to its idle state, so setDataSource
                    // is accepted for every file after the first.
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(bean.filePath)
                    mediaPlayer.prepare()
                    // duration is in milliseconds, so dividing by 1000 and then by 60 gives
                    // minutes; for example, 90000 ms becomes 1.5. On failure, min keeps whatever
                    // value it had.
                    bean.min = (mediaPlayer.duration / 1000.0 / 60.0)
                } catch (e: Exception) {
                    // 忽略无法读取时长的文件
                }
            }

            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                // 获取图片像素
                try {
                    val size = ImageUtils.getSize(bean.filePath)
                    // The two sizes are multiplied into a pixel count; for example, 4000 by 3000
                    // gives 12000000.
                    bean.picPixel = size[0] * size[1]
                } catch (e: Exception) {
                    // 忽略图片尺寸检测错误
                }
            }
        }
    }

    /**
     * 检查扩展名是否在列表中
     *
     * @param extension 文件扩展名
     * @return true表示在列表中，false表示不在
     */
    fun isScanExtension(extension: String): Boolean {
        // List.contains uses exact, case-sensitive equality, so entries must match the form that
        // FileHelper.extensionOf returns.
        return scanExtensions.contains(extension)
    }
}
