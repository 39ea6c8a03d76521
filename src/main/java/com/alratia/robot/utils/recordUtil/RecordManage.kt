/*
 * Keeps two lists of timed samples in memory and saves them to an XML file. Callers add samples
 * with collectData and collectClickData. startWriteRecordXML sets the path and starts a
 * main-looper task that calls writeData at once and then every minute; removeWrite does one last
 * write and stops the task. Each write recreates the file skeleton, then parses and rewrites the
 * file twice, once for the record list and once for the click list. readDataFromFile loads one
 * list back, keyed by time bucket.
 */
package com.alratia.robot.utils.recordUtil

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Element
import org.xml.sax.SAXException

class RecordManage {
    /**
     * Bound to the main looper, so every scheduled write runs on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var filePath: String? = null
    /**
     * Becomes true only after the skeleton was written in the current createAndInitializeFile
     * call; writeData checks it before appending.
     */
    private var fileInitialized = false
    /**
     * Writes do nothing until this sets the path. Posting runs the first write on the next
     * main-loop pass instead of after a minute. Calling it again while running starts a second
     * chain of writes; removeCallbacks in removeWrite clears every pending one.
     */
    fun startWriteRecordXML(path: String) {
        filePath = path
        handler.post(writer)
    }

    /**
     * Writes synchronously first, so samples gathered since the last tick reach the file, then
     * cancels pending runs. filePath stays set, so later writeData calls still write.
     */
    fun removeWrite() {
        writeData()
        handler.removeCallbacks(writer)
    }

    //每分钟写入一次记录
    private val writer = object : Runnable {
        // Reposts itself after each write, so the chain runs until removeWrite removes it; if
        // writeData throws, the repost is not reached.
        override fun run() {
            writeData()
            handler.postDelayed(this, 60 * 1000)
        }
    }

    //运行数据
    val recordDataList: ArrayList<RecordData> = ArrayList()

    //点击数据
    val clickDataList: ArrayList<RecordData> = ArrayList()

    /**
     * Samples stay in the list for the object's lifetime, since nothing here removes them, and
     * each write rebuilds the file from the full lists.
     */
    fun collectData(mRecordTime: Long, mDistance: Float, tvAbstand:Float) {
        val data = RecordData(mRecordTime, mDistance, tvAbstand)
        recordDataList.add(data)
    }

    /**
     * Same as collectData, but for the list written under clickList.
     */
    fun collectClickData(mRecordTime: Long, mDistance: Float, tvAbstand:Float){
        val data = RecordData(mRecordTime, mDistance, tvAbstand)
        clickDataList.add(data)
    }

    /**
     * The file is rewritten whole from both lists, which keep every sample collected so far.
     */
    fun writeData() {
        // 首先检查 filePath 是否为空
        if (filePath == null) {
            // A null path means writing has not started, so the file is not touched.
            return
        }
        // This truncates the file to an empty skeleton on every call, so the appends below must
        // write every collected sample again.
        val file = createAndInitializeFile()

        // Skipped when creation or initialization failed and its exception was swallowed.
        if (fileInitialized && file.exists()) {
            // The record list goes first; the click append parses the file again, so it sees the
            // record entries just written.
            appendDataToFile(file, recordDataList)
            appendClickListToFile(file, clickDataList)
        }
    }

    /**
     * Needs filePath to be non-null; writeData checks this, and direct callers must check it too.
     * Exceptions from creating the file or writing the skeleton are printed and swallowed, which
     * leaves fileInitialized false.
     */
    fun createAndInitializeFile(): File {
        val file = File(
            filePath!!
        )
        // Cleared before the attempt, so a failure here cannot leave an earlier success visible to
        // writeData.
        fileInitialized = false
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            initializeFile(file)
            fileInitialized = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return file
    }

    /**
     * Produces an AllList root with empty recordList and clickList children. The append methods
     * find these by tag name.
     */
    fun initializeFile(file: File) {
        val dbf = DocumentBuilderFactory.newInstance()
        val db = dbf.newDocumentBuilder()
        val doc = db.newDocument()

        val root = doc.createElement("AllList")
        doc.appendChild(root)

        val recordList = doc.createElement("recordList")
        val clickList = doc.createElement("clickList")
        root.appendChild(recordList)
        root.appendChild(clickList)


        val transformer = TransformerFactory.newInstance().newTransformer()
        transformer.setOutputProperty(OutputKeys.INDENT, "yes")
        val source = DOMSource(doc)
        // FileOutputStream truncates the file, replacing any previous content.
        FileOutputStream(file).use { stream ->
            transformer.transform(source, StreamResult(stream))
        }
    }

    /**
     * Parses the current file, adds one recordData element per sample under the first recordList,
     * and writes the whole document back. Exceptions are rethrown to writeData and its caller.
     */
    fun appendDataToFile(file: File, recordDataList: List<RecordData>) {
        try {
            val dbf = DocumentBuilderFactory.newInstance()
            val db = dbf.newDocumentBuilder()
            val doc = db.parse(file)
            doc.documentElement.normalize()

            // If no recordList exists, item(0) is null and the cast throws.
            val list = doc.getElementsByTagName("recordList").item(0) as Element

            for (data in recordDataList) {
                // The child element names match the RecordData property names that
                // readDataFromFile looks up.
                val recordData = doc.createElement("recordData")

                val mRecordTime = doc.createElement("mRecordTime")
                mRecordTime.textContent = data.mRecordTime.toString()
                val mDistance = doc.createElement("mDistance")
                mDistance.textContent = data.mDistance.toString()
                val tvAbstand = doc.createElement("tvAbstand")
                tvAbstand.textContent = data.tvAbstand.toString()



                recordData.appendChild(mRecordTime)
                recordData.appendChild(mDistance)
                recordData.appendChild(tvAbstand)

                list.appendChild(recordData)
            }

            val transformer = TransformerFactory.newInstance().newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            val source = DOMSource(doc)
            FileOutputStream(file).use { stream ->
                transformer.transform(source, StreamResult(stream))
            }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Same steps as appendDataToFile but targets clickList; despite the parameter name, writeData
     * passes clickDataList here.
     */
    fun appendClickListToFile(file: File, recordDataList: List<RecordData>) {
        try {
            val dbf = DocumentBuilderFactory.newInstance()
            val db = dbf.newDocumentBuilder()
            val doc = db.parse(file)
            doc.documentElement.normalize()

            val list = doc.getElementsByTagName("clickList").item(0) as Element

            for (data in recordDataList) {
                val recordData = doc.createElement("recordData")

                val mRecordTime = doc.createElement("mRecordTime")
                mRecordTime.textContent = data.mRecordTime.toString()
                val mDistance = doc.createElement("mDistance")
                mDistance.textContent = data.mDistance.toString()
                val tvAbstand = doc.createElement("tvAbstand")
                tvAbstand.textContent = data.tvAbstand.toString()



                recordData.appendChild(mRecordTime)
                recordData.appendChild(mDistance)
                recordData.appendChild(tvAbstand)
                list.appendChild(recordData)
            }

            val transformer = TransformerFactory.newInstance().newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            val source = DOMSource(doc)
            FileOutputStream(file).use { stream ->
                transformer.transform(source, StreamResult(stream))
            }
        } catch (e: Exception) {
            throw e

        }
    }

    companion object {

        /**
         * 读取文件
         */
        fun readDataFromFile(file: File, values: String): Map<Int, RecordData> {
            // values names the list element, such as recordList or clickList. Caught parser and
            // I/O errors are printed, and the entries read so far are returned. Bad number text or
            // a missing element throws instead.
            val viewDataMap = mutableMapOf<Int, RecordData>()
            val factory = DocumentBuilderFactory.newInstance()
            try {
                val builder = factory.newDocumentBuilder()
                val document = builder.parse(file)
                document.documentElement.normalize()

                val list = document.getElementsByTagName(values).item(0) as Element
                // Searches only the descendants of the chosen list.
                val recordDataList = list.getElementsByTagName("recordData")
                for (i in 0 until recordDataList.length) {
                    val recordDataNode = recordDataList.item(i) as Element

                    val mRecordTimeNode =
                        recordDataNode.getElementsByTagName("mRecordTime").item(0) as Element
                    val mValueRadiusNode =
                        recordDataNode.getElementsByTagName("mDistance").item(0) as Element
                    val mValueDegreeNode =
                        recordDataNode.getElementsByTagName("tvAbstand").item(0) as Element

                    val viewData = RecordData(
                        mRecordTime = mRecordTimeNode.textContent.toLong(),
                        mDistance = mValueRadiusNode.textContent.toFloat(),
                        tvAbstand = mValueDegreeNode.textContent.toFloat(),
                    )
                    // Buckets by 200 time units. Times 1000 and 1199 both map to key 5, and the
                    // later entry in document order replaces the earlier one. toInt keeps only the
                    // low 32 bits, so very large times wrap before the division.
                    val key = viewData.mRecordTime.toInt() / 200
                    viewDataMap[key] = viewData
                }
            } catch (e: ParserConfigurationException) {
                e.printStackTrace()
            } catch (e: SAXException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return viewDataMap

        }
    }
}
