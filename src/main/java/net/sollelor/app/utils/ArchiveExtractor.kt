/*
 * Opens an archive with 7-Zip-JBinding, lists its items grouped by parent folder, and extracts
 * chosen items into a folder. Call loadEntries first, because it opens inStream and archive and
 * extract reads both. A successful extract closes them, so extracting again needs another
 * loadEntries. During extraction the library calls ExtractCallback, which writes each item's bytes
 * and reports progress by type code: 1 for the total, 2 for bytes done, 3 when done reaches the
 * total, and 4 for an unopened archive or an item failure other than a wrong password or a data
 * error. doExtract runs extract on the IO dispatcher and shows the unzip dialog again on a
 * SevenZipException.
 */
package net.sollelor.app.utils

import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.RandomAccessFile
import net.sf.sevenzipjbinding.ExtractAskMode
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.IArchiveExtractCallback
import net.sf.sevenzipjbinding.IArchiveOpenCallback
import net.sf.sevenzipjbinding.ICryptoGetTextPassword
import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.ISequentialOutStream
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.SevenZipException
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream
import app.dialog.UnZipDialog
import app.ui.unzip.ActionRunnable
import app.ui.unzip.FinishAction
import app.ui.unzip.ProgressLambda
import app.ui.unzip.ZipPathHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sollelor.app.ui.unzip.UnZipActivity

class ArchiveExtractor {
    /**
     * Path of the archive file. It must be set before loadEntries, which opens it read-only.
     */
    var archivePath = ""
    /**
     * When true, getStream empties the output folder for every item and drops all data, and
     * setCompleted reports nothing. extract resets it to false after a SevenZipException.
     */
    var clearExisting = false
    /**
     * True while extract runs. It is set back to false on a normal return, on a SevenZipException
     * and when nothing is open.
     */
    var extracting = false

    var inStream: RandomAccessFileInStream? = null
    var archive: IInArchive? = null

    /**
     * 展开压缩包
     * @param entries 需要展开的条目
     * @param password 压缩包密码
     * @param outputDir 输出路径
     * @param progressCallback 进度回调: type, completed, total
     * */
    fun extract(entries: ArrayList<ArchiveEntry>, password: String?, outputDir: String, progressCallback: (Int, Long, Long) -> Unit) {
        val archive = this.archive
        val inStream = this.inStream
        // Both are null until loadEntries runs. They stay closed after an earlier successful
        // extract, and then only code 4 is reported.
        if (archive == null || inStream == null) {
            progressCallback(4, 0, 0)
            extracting = false
            return
        }

        extracting = true
        FileUtils.createOrExistsDir(File(outputDir))
        val indices = ArrayList<Int>()
        // The library extracts by item number, so only each entry's index is passed.
        entries.forEach { indices.add(it.index) }

        // 开始展开
        try {
            // Passing false for test mode makes getStream receive EXTRACT mode, so files are
            // really written.
            archive.extract(indices.toIntArray(), false, ExtractCallback(archive, File(outputDir), password, progressCallback))
        } catch (e: SevenZipException) {
            // a wrong password or a bad entry: the archive stays open for the next try (it closes with the screen)
            extracting = false
            clearExisting = false
            throw e
        }
        // Closing here means this instance cannot extract again until loadEntries reopens the
        // archive.
        archive.close()
        inStream.close()
        extracting = false
    }

    /**
     * 预览压缩包所有文件
     * 获取entry列表, 字段依次是: path, isFolder, size, index
     * */
    @Throws(FileNotFoundException::class, SevenZipException::class)
    fun loadEntries(password: String?): HashMap<String, ArrayList<ArchiveEntry>> {
        // Keys are folder paths ending in "/", plus the top-level key from try__2.native__3. Each
        // value lists the entries directly inside that folder.
        val hashMap = hashMapOf<String, ArrayList<ArchiveEntry>>()

        // Open the RandomAccessFile
        inStream = RandomAccessFileInStream(RandomAccessFile(File(archivePath),
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())))
        // Open the file as an archive
        archive = SevenZip.openInArchive(null, inStream, PasswordOpenCallback(password))

        for (i in 0 until archive!!.numberOfItems) {
            // path
            var path = archive!!.getStringProperty(i, PropID.PATH)
            val isFolder = archive!!.getProperty(i, PropID.IS_FOLDER) as Boolean
            val size = archive!!.getProperty(i, PropID.SIZE) as Long
            // The trailing slash makes folder paths match getParentPath keys. For example, folder
            // "a/b" becomes "a/b/", which is also getParentPath("a/b/x.txt").
            if (isFolder) path += "/"

            val entry = ArchiveEntry(path, isFolder, size, i)

            //如果不存在父级路径，则将其放到根层级
            if (ArchivePathUtils.getParentPath(path) == com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())) {
                if (hashMap[com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())] == null) {
                    hashMap[com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())] = arrayListOf(entry)
                } else {
                    hashMap[com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())]!!.add(entry)
                }

                //如果是文件夹，同时也新空列表
                if (isFolder) {
                    // A top-level folder also gets its own list, which stays empty if nothing
                    // inside it is listed.
                    if (hashMap[path] == null) hashMap[path] = arrayListOf()
                }
            } else {
                //如果是文件夹则需要为其新增空列表
                if (isFolder) {
                    if (hashMap[path] == null) hashMap[path] = arrayListOf()

                    //如果父级也不存在，则也为父级新建空列表
                    val parentPath = ArchivePathUtils.getParentPath(path)
                    // The parent list is created here, so a folder listed before its parent, or
                    // whose parent has no item of its own, still has a place to go.
                    if (hashMap[parentPath] == null) hashMap[parentPath] = arrayListOf()

                    //存入父级文件夹的列表中
                    hashMap[parentPath]?.add(entry)
                } else {
                    val parentPath = ArchivePathUtils.getParentPath(path)
                    // Files are only added to their parent's list and never get a key of their
                    // own.
                    if (hashMap[parentPath] == null) hashMap[parentPath] = arrayListOf()

                    hashMap[parentPath]?.add(entry)
                }
            }
        }

        //未找到一级结构，则将子层级第一个目录设置为一级目录
        if (hashMap.isNotEmpty() && hashMap[com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())] == null) {
            for (key in hashMap) {
                if (ArchivePathUtils.getParentPath(key.key) == com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())) {
                    hashMap[com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())] =
                            arrayListOf(ArchiveEntry(key.key, true, 0L, -1))
                    break
                }
            }
        }

        //先文件夹，在文件排序
        for ((_, value) in hashMap) {
            // Collections sorting is stable, so folders come first and archive order holds within
            // each group.
            if (value.size > 1) value.sortWith(FolderFirstComparator())
        }

        return hashMap
    }

    /**
     * Inner so that it reads clearExisting from the extractor. The library calls getStream, then
     * writes through the returned stream, then calls setOperationResult for each item, and
     * currentFile and outStream carry that item's state between those calls.
     */
    inner class ExtractCallback(
            val archive: IInArchive,
            val outputDir: File,
            val password: String?,
            progressCallback: (Int, Long, Long) -> Unit
    ) : IArchiveExtractCallback, ICryptoGetTextPassword {
        //setTotal时设置
        var totalBytes = 0L

        val progressCallback = progressCallback

        //getStream 时设置
        var outStream: FileOutputStream? = null
        var currentFile: File? = null

        override fun getStream(index: Int, extractAskMode: ExtractAskMode): ISequentialOutStream {
            //创建文件
            val relativePath = archive.getStringProperty(index, PropID.PATH)
            val isFolder = archive.getProperty(index, PropID.IS_FOLDER) as Boolean

            // In this mode every item wipes the output folder's contents. Delete failures are
            // swallowed so extraction keeps going.
            if (clearExisting) {
                try {
                    FileUtils.deleteAllInDir(outputDir)
                } catch (_: Exception) {
                }
            } else {
                // Only EXTRACT mode creates files. Other modes still get a sink that accepts the
                // bytes without writing them.
                if (extractAskMode == ExtractAskMode.EXTRACT) {
                    val target = File(outputDir.path, relativePath)
                    // An item that resolves outside the output folder gets no file. For example,
                    // with /out, the path "../x.txt" resolves to /x.txt, so its bytes are dropped.
                    if (!isInsideOutputDir(target)) {
                        currentFile = null
                        outStream = null
                    } else {
                        currentFile = target
                        if (isFolder) {
                            FileUtils.createOrExistsDir(currentFile)
                        } else {
                            FileUtils.createOrExistsDir(currentFile!!.parentFile)
                            // createOrExistsDir on the parent comes first so that nested files
                            // such as "a/b/c.txt" can be created under new folders.
                            currentFile!!.createNewFile()
                            outStream = FileOutputStream(currentFile)
                        }
                    }
                }
            }

            //写入当前输出流
            return ISequentialOutStream { data ->
                if (!clearExisting && extractAskMode == ExtractAskMode.EXTRACT) {
                    outStream?.write(data)
                }
                // Returning the full length tells the library the whole chunk was accepted, even
                // when nothing was written.
                data.size
            }
        }

        /**
         * Canonical paths resolve ".." and symlinks before comparing. Adding the separator keeps
         * /out2/x from passing as inside /out.
         */
        private fun isInsideOutputDir(file: File): Boolean {
            val basePath = outputDir.canonicalFile.path
            val targetPath = file.canonicalFile.path
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            return targetPath == basePath || targetPath.startsWith(prefix)
        }

        override fun prepareOperation(extractAskMode: ExtractAskMode) {

        }

        /**
         * A null password is answered with an empty string.
         */
        override fun cryptoGetTextPassword(): String {
            return password ?: ""
        }

        /**
         * On failure the partial file is deleted and its stream closed, and then an exception
         * aborts the extraction and reaches the catch in extract. Only failures other than a wrong
         * password or a data error report code 4 first.
         */
        override fun setOperationResult(result: ExtractOperationResult) {
            if (result == ExtractOperationResult.OK) {
                if (currentFile != null && !currentFile!!.isDirectory) {
                    CloseUtils.closeIO(outStream)
                }
            } else {
                currentFile?.delete()
                CloseUtils.closeIO(outStream)
                if (result == ExtractOperationResult.WRONG_PASSWORD || ExtractOperationResult.DATAERROR == result) {
                    throw SevenZipException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()))
                } else {
                    progressCallback(4, 0, totalBytes)
                    throw SevenZipException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + result)
                }
            }
        }

        /**
         * The library calls this once with the byte total, which is kept for setCompleted.
         */
        override fun setTotal(total: Long) {
            totalBytes = total
            progressCallback(1, 0, total)
        }

        /**
         * Code 3 is sent whenever completed bytes reach the total, after that update's code 2.
         */
        override fun setCompleted(completedBytes: Long) {
            if (!clearExisting) {
                progressCallback(2, completedBytes, totalBytes)
                if (completedBytes >= totalBytes) {
                    progressCallback(3, 0, 0)
                }
            }
        }
    }

    /**
     * Used only when opening the archive. It hands 7-Zip the password for archives that need one
     * at open time and ignores open progress.
     */
    class PasswordOpenCallback(val password: String?) : IArchiveOpenCallback, ICryptoGetTextPassword {
        override fun setCompleted(files: Long?, bytes: Long?) {

        }

        override fun setTotal(files: Long?, bytes: Long?) {
            if (bytes != null) {
                bytes.toLong()
            }
        }

        override fun cryptoGetTextPassword(): String {
            return password ?: ""
        }
    }

    companion object {
        /** Extracts [selected] into the screen's output folder off the UI thread; a failure asks for the password again. */
        @JvmStatic
        suspend fun doExtract(activity: UnZipActivity, selected: ArrayList<ArchiveEntry>, rootDirectory: String, state: ArchiveExtractor) =
            withContext(Dispatchers.IO) {
                try {
                    // A SevenZipException from extract, or from a callback it runs, lands in the
                    // catch below. Any other exception propagates out of the coroutine.
                    state.extract(selected, activity.rootPath, activity.progressText, ProgressLambda(activity))
                } catch (e: SevenZipException) {
                    e.printStackTraceExtended()
                    // Both actions are posted to the UI thread because this block runs on
                    // Dispatchers.IO.
                    activity.runOnUiThread(ActionRunnable(activity, 1))
                    activity.runOnUiThread { UnZipDialog(activity, ZipPathHandler(activity), FinishAction(activity)).show() }
                }
            }
    }

    class FolderFirstComparator : Comparator<ArchiveEntry> {
        override fun compare(a: ArchiveEntry, b: ArchiveEntry): Int {
            // The arguments are swapped, so true sorts first. A folder a against a file b gives
            // compareValues(false, true), which is negative, so a comes first.
            return compareValues(b.isFolder, a.isFolder)
        }
    }
}
