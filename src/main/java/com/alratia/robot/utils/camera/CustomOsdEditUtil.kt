/*
 * Builds the overlay text items for a recording task and stores them, keyed by uid, through the
 * DAO that MyOsdDbHelper holds. Both public methods pick one of two builders from the country
 * standard in SharePreferenceUtils: the value 1 selects the Singapore list with fixed English
 * labels, and any other value selects the standard list, whose labels come from string resources.
 * Each builder groups items by OsdShowTime value. It stacks text items by stepping yPerc and skips
 * any item whose task field is empty. writeRecordTaskInfoToOsdDb hides uids 0 to 36 first and
 * keeps the stored layout of rows whose reserved1 is set, while resetRecordTaskInfoToOsdDb writes
 * the built items over the stored rows.
 */
package com.alratia.robot.utils.camera

import android.content.Context
import android.text.TextUtils
import com.alratia.R
import com.alratia.cameralibrary.MyOsdDbHelper
import com.alratia.cameralibrary.OsdShowTime
import com.alratia.cameralibrary.OsdTextInfo
import com.alratia.cameralibrary.OsdType
import com.alratia.robot.model.RecordTaskInfo
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.StringUtils

/**
 * Holds no state of its own. Every member sits in the companion object and works only through
 * MyOsdDbHelper's shared DAO and the preference values read on each call.
 */
class CustomOsdEditUtil {
    companion object {
        /**
         * Hides all rows with uid 0 to 36, then writes the items for the current task. Existing
         * rows keep their layout when reserved1 is set.
         */
        fun writeRecordTaskInfoToOsdDb(context: Context, recordTaskInfo: RecordTaskInfo) {
            // Every row with uid 0 through 36 (inclusive) is hidden before the new items are
            // written. Any uid the chosen list does not produce this time therefore stays hidden.
            // Examples are uids 12 to 16 from the Singapore list while the standard list is in
            // use, or the item of a field that is empty on the new task.
            for (i in 0L..36) {
                val textInfo = MyOsdDbHelper.getInstance().osdDao?.queryLogInfo(i)
                // A uid with no stored row is skipped here rather than created; only the write
                // loop below inserts rows. Because osdDao is reached through safe calls, a null
                // DAO makes this whole pass do nothing.
                textInfo?.let {
                    it.showState = 0
                    // Hiding writes each row back instead of deleting it, so an item that comes
                    // back on a later task still finds its stored row and, with reserved1 set, its
                    // stored layout.
                    MyOsdDbHelper.getInstance().osdDao?.updateLogInfo(it)
                }
            }
            val infoList = getRecordTaskInfoList(context, recordTaskInfo)
            // Only the stored value 1 selects the Singapore list. Every other value falls through
            // to the standard list. resetRecordTaskInfoToOsdDb repeats the same check, so for a
            // given preference both methods build the same layout.
            val ipOsdList = if(SharePreferenceUtils.getOsdCountryStandard() == 1) {//新加坡
                getRecordTaskInfoListSingapore(context, recordTaskInfo)
            } else {
                infoList
            }
            // This loop must run after the hiding pass. There, the showState carried by each built
            // item turns its row back on, so only uids produced for this task end up visible.
            // Running the loops the other way round would leave every row hidden.
            for(info in ipOsdList) {
                val textInfo = MyOsdDbHelper.getInstance().osdDao?.queryLogInfo(info.uid)
                // When no row is stored for the uid (the first constructor argument), the built
                // item is inserted unchanged, layout included, and the loop moves on to the next
                // item.
                if(textInfo == null) {
                    MyOsdDbHelper.getInstance().osdDao?.insert(info)
                    continue
                }
                // For an existing row, the text content and showState always follow the new task,
                // whatever reserved1 holds.
                textInfo?.apply {
                    this.textContent = info.textContent
                    this.showState = info.showState
                    // reserved1 decides whether a stored layout survives. When it is null or
                    // empty, position, colours, alpha, font, size, type, title, showPlace and
                    // file-name state are all replaced from the built item. When it holds any
                    // text, those fields stay as stored and only content and showState change.
                    if (this.reserved1.isNullOrEmpty()) {
                        this.osdX = info.osdX
                        this.osdY = info.osdY
                        this.addToFileNameState = info.addToFileNameState
                        this.alpha = info.alpha
                        this.bgColor = info.bgColor
                        this.font = info.font
                        this.osdType = info.osdType
                        this.textColor = info.textColor
                        this.textSize = info.textSize
                        this.textTitle = info.textTitle
                        this.showState = info.showState
                        this.showPlace = info.showPlace
                    }
                }
                // The row is written back in both cases. With reserved1 set, only the two fields
                // above differ from what was stored.
                MyOsdDbHelper.getInstance().osdDao?.updateLogInfo(textInfo!!)
            }
        }

        /**
         * Unlike writeRecordTaskInfoToOsdDb, this method has no hiding pass and no reserved1
         * check. Each uid the chosen list produces gets the built item written over it, so stored
         * layouts are replaced. Rows for uids the list does not produce keep whatever content and
         * showState they already had.
         */
        fun resetRecordTaskInfoToOsdDb(context: Context, recordTaskInfo: RecordTaskInfo) {
            val infoList = getRecordTaskInfoList(context, recordTaskInfo)
            val ipOsdList = if(SharePreferenceUtils.getOsdCountryStandard() == 1) {//新加坡
                getRecordTaskInfoListSingapore(context, recordTaskInfo)
            } else {
                infoList
            }
            for(info in ipOsdList) {
                val textInfo = MyOsdDbHelper.getInstance().osdDao?.queryLogInfo(info.uid)
                if(textInfo == null) {
                    MyOsdDbHelper.getInstance().osdDao?.insert(info)
                    continue
                }
                // The built item itself is passed to updateLogInfo, so none of the stored row's
                // fields, reserved1 included, are read before the write.
                MyOsdDbHelper.getInstance().osdDao?.updateLogInfo(info)
            }
        }

        /**
         * Builds the standard layout. Uids 33 and 34 use OsdShowTime.NoRecord, uids 0 to 11 use
         * RecordBefore10S, and uids 20 to 32, 35 and 36 use RecordAfter10S. Uids 11, 25, 26, 33
         * and 34 are always added. Uids 35 and 36 depend on preferences, and every other item
         * appears only when its task field is non-empty, so the list length varies from task to
         * task.
         */
        private fun getRecordTaskInfoList(context: Context, recordTaskInfo: RecordTaskInfo)
                : MutableList<OsdTextInfo> {
            val infoList = mutableListOf<OsdTextInfo>()
            // Each label is a string resource followed by a colon. The RecordBefore10S and
            // RecordAfter10S groups share these variables, so, for example, uid 0 and uid 20 show
            // the same task-name label.
            var str = "${context.getString(R.string.taskName)}:"
            var task_id = "${context.getString(R.string.task_id_a)}:"
            var task_place = "${context.getString(R.string.taskPlace)}:"
            var task_unit = "${context.getString(R.string.taskUnit)}:"
            var task_direction = "${context.getString(R.string.taskDirection)}:"
            var task_inspector = "${context.getString(R.string.inspector)}:"
            var task_well_start = "${context.getString(R.string.task_well_start_a)}:"
            var task_well_end = "${context.getString(R.string.task_well_end_a)}:"
            var task_pipe_Kind = "${context.getString(R.string.pipeKind)}:"
            var task_pipe_meterrials = "${context.getString(R.string.pipeMeterrials)}:"
            var task_pipe_radius = "${context.getString(R.string.pipeRadius1)}:"
            var task_pitch_length = "${context.getString(R.string.pitchPipeLength)}:"
            var task_start_length = "${context.getString(R.string.startWellDepth)}:"
            var task_end_length = "${context.getString(R.string.endWellDepth)}:"
            var task_picth_length = "${context.getString(R.string.slope1)}:"
            var task_speed_length = "${context.getString(R.string.speed)}:"
            val isAddLabel = SharePreferenceUtils.getIsAddLabel()
            // With labels turned off, every label variable becomes empty and the items show only
            // their values. The distance items 26 and 33 and the date item 25 test isAddLabel
            // directly, because they do not use these variables.
            if (!isAddLabel) {
                str = ""
                task_id = ""
                task_place = ""
                task_unit = ""
                task_direction = ""
                task_inspector = ""
                task_well_start = ""
                task_well_end = ""
                task_pipe_Kind = ""
                task_pipe_meterrials = ""
                task_pipe_radius = ""
                task_pitch_length = ""
                task_start_length = ""
                task_end_length = ""
                task_picth_length = ""
                task_speed_length = ""
            }
            // Uid 33 is a distance readout in the NoRecord group, with 1 and 94 as its sixth and
            // seventh arguments. Uid 26 in the RecordAfter10S group uses the same values.
            infoList.add(
                OsdTextInfo(
                    33,
                    if (isAddLabel) context.getString(R.string.distance_e) else "",
                    "",
                    OsdType.Distance,
                    1,
                    1,
                    94,
                    4,
                    OsdShowTime.NoRecord,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )

            // For Time items, the third argument carries a date pattern instead of task text. Uid
            // 34 uses a full date-time pattern at 72, 94, on the same seventh-argument value as
            // the distance item above.
            infoList.add(
                OsdTextInfo(
                    34,
                    "",
                    "yyyy-MM-dd HH:mm:ss",
                    OsdType.Time,
                    1,
                    72,
                    94,
                    4,
                    OsdShowTime.NoRecord,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            // yPerc is the running seventh argument for the stacked RecordBefore10S text items. It
            // starts at 1 and grows by 5 after each item that is added, so the present fields pack
            // together without gaps. Example: with the name and number empty and the place
            // present, place (uid 2) gets 1, and a well start, if present, gets 6.
            var yPerc = 1
            // Uid 0 passes the literal 1 instead of yPerc. The two are equal here, because this is
            // always the first stacked item.
            if(!TextUtils.isEmpty(recordTaskInfo.task_name)) {
                infoList.add(
                    OsdTextInfo(
                        0,
                        str,
                        recordTaskInfo.task_name,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_name)) 0 else 1),
                        1,
                        1,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_num)) {
                infoList.add(
                    OsdTextInfo(
                        1,
                        task_id,
                        recordTaskInfo.task_num,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_num)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_place)) {
                infoList.add(
                    OsdTextInfo(
                        2,
                        task_place,
                        recordTaskInfo.task_place,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_place)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_wellStart)) {
                infoList.add(
                    OsdTextInfo(
                        3,
                        task_well_start,
                        recordTaskInfo.task_wellStart,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_wellStart)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_wellEnd)) {
                infoList.add(
                    OsdTextInfo(
                        4,
                        task_well_end,
                        recordTaskInfo.task_wellEnd,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_wellEnd)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_direction)) {
                infoList.add(
                    OsdTextInfo(
                        5,
                        task_direction,
                        recordTaskInfo.task_direction,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_direction)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_pipeKind)) {
                infoList.add(
                    OsdTextInfo(
                        6,
                        task_pipe_Kind,
                        "${recordTaskInfo.task_pipeKind}",
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_pipeKind)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_meterials)) {
                infoList.add(
                    OsdTextInfo(
                        7,
                        task_pipe_meterrials,
                        recordTaskInfo.task_meterials,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_meterials)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            // In this group the radius value gets a DN prefix, while uid 30 in the RecordAfter10S
            // group shows the raw value. Example: a task_pipeRadius of 300 gives DN300 here and
            // 300 there.
            if(!TextUtils.isEmpty(recordTaskInfo.task_pipeRadius)) {
                infoList.add(
                    OsdTextInfo(
                        8,
                        task_pipe_radius,
                        "DN${recordTaskInfo.task_pipeRadius}",
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_pipeRadius)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_unit)) {
                infoList.add(
                    OsdTextInfo(
                        9,
                        task_unit,
                        recordTaskInfo.task_unit,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_unit)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            // Inspector is the last stacked item, so yPerc is not advanced after it. With all
            // eleven fields set, uids 0 to 10 run 1, 6, 11 and so on up to 51.
            if(!TextUtils.isEmpty(recordTaskInfo.task_inspector)) {
                infoList.add(
                    OsdTextInfo(
                        10,
                        task_inspector,
                        recordTaskInfo.task_inspector,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_inspector)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }
            // Uid 11 is added even when every task field is empty. It is a date-only pattern at 5,
            // 94 with RecordBefore10S.
            infoList.add(
                OsdTextInfo(
                    11,
                    "",
                    "yyyy-MM-dd",
                    OsdType.Time,
                    1,
                    5,
                    94,
                    4,
                    OsdShowTime.RecordBefore10S,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )

            // The RecordAfter10S group restarts its own stack at 1. Its uids start at 20, so it
            // never writes over the rows of the group above.
            yPerc = 1

            if(!TextUtils.isEmpty(recordTaskInfo.task_name)) {
                infoList.add(
                    OsdTextInfo(
                        20,
                        str,
                        recordTaskInfo.task_name,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_name)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_num)) {
                infoList.add(
                    OsdTextInfo(
                        21,
                        task_id,
                        recordTaskInfo.task_num,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_num)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            // Well start (uid 22) uses column value 1 and does not advance yPerc. Well end (uid
            // 23) then takes the same yPerc at column value 50, so the two share one row.
            if(!TextUtils.isEmpty(recordTaskInfo.task_wellStart)) {
                infoList.add(
                    OsdTextInfo(
                        22,
                        task_well_start,
                        recordTaskInfo.task_wellStart,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_wellStart)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_wellEnd)) {
                infoList.add(
                    OsdTextInfo(
                        23,
                        task_well_end,
                        recordTaskInfo.task_wellEnd,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_wellEnd)) 0 else 1),
                        50,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                // yPerc advances here only when well end is present. Example: with name, number,
                // both wells and inspector present, uid 20 gets 1, uid 21 gets 6, uids 22 and 23
                // both get 11, and uid 24 gets 16.
                yPerc += 5
            }
            // Inspector does not advance yPerc, so uid 25 below takes the same seventh argument at
            // column value 50. In the example above, both sit at 16.
            if(!TextUtils.isEmpty(recordTaskInfo.task_inspector)) {
                infoList.add(
                    OsdTextInfo(
                        24,
                        task_inspector,
                        recordTaskInfo.task_inspector,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_inspector)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }
            // Uid 25 is always added. It is a date-time item at column value 50 on the current
            // yPerc, labelled with the task date resource and a colon only when labels are on.
            infoList.add(
                OsdTextInfo(
                    25,
                    if (isAddLabel) {
                        context.getString(R.string.taskDate) + ":"
                    } else {
                        ""
                    },
                    "yyyy-MM-dd HH:mm:ss",
                    OsdType.Time,
                    1,
                    50,
                    yPerc,
                    4,
                    OsdShowTime.RecordAfter10S,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )

            // Uid 26 does for the RecordAfter10S group what uid 33 does for NoRecord, at 1, 94,
            // with the same optional distance label.
            infoList.add(
                OsdTextInfo(
                    26,
                    if (isAddLabel) context.getString(R.string.distance_e) else "",
                    "",
                    OsdType.Distance,
                    1,
                    1,
                    94,
                    4,
                    OsdShowTime.RecordAfter10S,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            // Speed (uid 35) and slope (uid 36) are optional readouts on row 94, beside the
            // distance item at 1. Each has an empty third argument and is added only when its own
            // preference is on.
            val isShowCrawlerSpeed = SharePreferenceUtils.getIsShowCrawlerSpeed()
            if(isShowCrawlerSpeed) {
                infoList.add(
                    OsdTextInfo(
                        35,
                        task_speed_length,
                        "",
                        OsdType.Speed,
                        1,
                        26,
                        94,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }
            // The slope preference is read separately from the speed preference. With speed on,
            // slope goes to 51; with speed off, slope moves to 26, the column value the speed item
            // would have used.
            if(SharePreferenceUtils.getIsShowPicthAngle()) {
                infoList.add(
                    OsdTextInfo(
                        36,
                        task_picth_length,
                        "",
                        OsdType.Slope,
                        1,
                        // placed after the speed item when it is shown
                        if (isShowCrawlerSpeed) 51 else 26,
                        94,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }
            // A second RecordAfter10S stack builds upward from 89. The direction, kind, materials
            // and radius row comes first, and then unit and place each take a smaller value.
            yPerc = 89
            // Direction, kind, materials and radius use column values 1, 26, 51 and 77 with the
            // same yPerc, and none of them changes yPerc on its own.
            if(!TextUtils.isEmpty(recordTaskInfo.task_direction)) {
                infoList.add(
                    OsdTextInfo(
                        27,
                        task_direction,
                        recordTaskInfo.task_direction,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_direction)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_pipeKind)) {
                infoList.add(
                    OsdTextInfo(
                        28,
                        task_pipe_Kind,
                        recordTaskInfo.task_pipeKind,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_pipeKind)) 0 else 1),
                        26,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_meterials)) {
                infoList.add(
                    OsdTextInfo(
                        29,
                        task_pipe_meterrials,
                        recordTaskInfo.task_meterials,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_meterials)) 0 else 1),
                        51,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_pipeRadius)) {
                infoList.add(
                    OsdTextInfo(
                        30,
                        task_pipe_radius,
                        recordTaskInfo.task_pipeRadius,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_pipeRadius)) 0 else 1),
                        77,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }
            // Any item on this row moves the stack up once. Direction, kind, materials and radius
            // all fill the same row.
            if(!TextUtils.isEmpty(recordTaskInfo.task_direction)
                || !TextUtils.isEmpty(recordTaskInfo.task_pipeKind)
                || !TextUtils.isEmpty(recordTaskInfo.task_meterials)
                || !TextUtils.isEmpty(recordTaskInfo.task_pipeRadius)) {
                yPerc -= 5
            }
            // Example: with any of the four row fields set, yPerc is 84 here, so unit gets 84 and
            // place gets 79. With none of them set, unit gets 89 and place gets 84. With unit
            // empty, place takes the value unit would have had.
            if(!TextUtils.isEmpty(recordTaskInfo.task_unit)) {
                infoList.add(
                    OsdTextInfo(
                        31,
                        task_unit,
                        recordTaskInfo.task_unit,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_unit)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc -= 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_place)) {
                infoList.add(
                    OsdTextInfo(
                        32,
                        task_place,
                        recordTaskInfo.task_place,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_place)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }
            // Each uid appears at most once in the returned list, and both public methods handle
            // the items one at a time by uid, so the build order does not decide which row an item
            // lands in.
            return infoList
        }

        /**
         * 新加坡字幕信息
         */
        private fun getRecordTaskInfoListSingapore(context: Context, recordTaskInfo: RecordTaskInfo)
                : MutableList<OsdTextInfo> {
            // Builds the Singapore layout from fixed English labels instead of string resources.
            // It uses uids 0 to 16 for RecordBefore10S, 20 to 28 for RecordAfter10S, 29 for
            // RecordEnd, and 33 and 34 for NoRecord. It never produces uids 17 to 19, 30 to 32, 35
            // or 36, so under writeRecordTaskInfoToOsdDb those rows stay hidden.
            val infoList = mutableListOf<OsdTextInfo>()
            // Labels pair with task fields as follows: str goes with task_unit, task_end_length
            // with endWellDepth, task_start_length with startWellDepth, and task_pitch_length with
            // powerState. Keep these pairs together when reordering items.
            var str = "COMPANY              :"
            var task_id = "PROJECT REF.NO. :"
            var task_place = "LOCATION              :"
            var task_direction = "DIRECTION             :"
            var task_inspector = "OPERATOR             :"
            var task_well_start = "START ID                :"
            var task_well_end = "END ID                     :"
            var task_pipe_Kind = "USE                          :"
            var task_pipe_meterrials = "MATERIAL              :"
            // The radius label ends in DN. With labels on, a radius of 300 therefore reads as the
            // label followed by DN300. With labels off, the DN prefix disappears along with the
            // label, and uid 11 shows only 300.
            var task_pipe_radius = "DIAMETER              :DN"
            var task_pitch_length = "METHOD                 :"
            var task_start_length = "TYPE OF SURVEY  :"
            var task_end_length = "DRAINLINE ID        :"
            // Turning labels off empties these variables. The RecordAfter10S items below choose
            // their own literal labels through isAddLabel, and uids 0, 14 to 16 and 24 to 29 carry
            // no label at all.
            val isAddLabel = SharePreferenceUtils.getIsAddLabel()
            if (!isAddLabel) {
                str = ""
                task_id = ""
                task_place = ""
                task_direction = ""
                task_inspector = ""
                task_well_start = ""
                task_well_end = ""
                task_pipe_Kind = ""
                task_pipe_meterrials = ""
                task_pipe_radius = ""
                task_pitch_length = ""
                task_start_length = ""
                task_end_length = ""
            }
            // Uids 33 and 34 are built exactly as in the standard list, so switching the country
            // standard gives these two items the same content.
            infoList.add(
                OsdTextInfo(
                    33,
                    if (isAddLabel) context.getString(R.string.distance_e) else "",
                    "",
                    OsdType.Distance,
                    1,
                    1,
                    94,
                    4,
                    OsdShowTime.NoRecord,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            infoList.add(
                OsdTextInfo(
                    34,
                    "",
                    "yyyy-MM-dd HH:mm:ss",
                    OsdType.Time,
                    1,
                    72,
                    94,
                    4,
                    OsdShowTime.NoRecord,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            // Uid 0 is a fixed heading that is always shown at 1. The stack below it starts 10
            // further on, at 11, which leaves a wider gap under the heading than between fields.
            var yPerc = 1
            infoList.add(
                OsdTextInfo(
                    0,
                    "",
                    "START OF SURVEY",
                    OsdType.Text,
                    1,
                    1,
                    yPerc,
                    4,
                    OsdShowTime.RecordBefore10S,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            yPerc += 10
            // Each following field is optional and steps yPerc by 5. With every field set, uids 1
            // to 13 get 11, 16, 21 and so on up to 71. An empty field leaves no gap, so the next
            // present field takes its value.
            if(!TextUtils.isEmpty(recordTaskInfo.task_unit)) {
                infoList.add(
                    OsdTextInfo(
                        1,
                        str,
                        recordTaskInfo.task_unit,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_unit)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }

            if(!TextUtils.isEmpty(recordTaskInfo.task_num)) {
                infoList.add(
                    OsdTextInfo(
                        2,
                        task_id,
                        recordTaskInfo.task_num,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_num)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }

            if(!TextUtils.isEmpty(recordTaskInfo.task_place)) {
                infoList.add(
                    OsdTextInfo(
                        3,
                        task_place,
                        recordTaskInfo.task_place,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_place)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            // endWellDepth and startWellDepth sit on either side of the well ids: endWellDepth
            // (uid 4) comes before the start id and startWellDepth (uid 7) after the end id.
            if(!TextUtils.isEmpty(recordTaskInfo.endWellDepth)) {
                infoList.add(
                    OsdTextInfo(
                        4,
                        task_end_length,
                        recordTaskInfo.endWellDepth,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.endWellDepth)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_wellStart)) {
                infoList.add(
                    OsdTextInfo(
                        5,
                        task_well_start,
                        recordTaskInfo.task_wellStart,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_wellStart)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }

            if(!TextUtils.isEmpty(recordTaskInfo.task_wellEnd)) {
                infoList.add(
                    OsdTextInfo(
                        6,
                        task_well_end,
                        recordTaskInfo.task_wellEnd,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_wellEnd)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.startWellDepth)) {
                infoList.add(
                    OsdTextInfo(
                        7,
                        task_start_length,
                        recordTaskInfo.startWellDepth,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.startWellDepth)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_pipeKind)) {
                infoList.add(
                    OsdTextInfo(
                        8,
                        task_pipe_Kind,
                        recordTaskInfo.task_pipeKind,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_pipeKind)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }

            if(!TextUtils.isEmpty(recordTaskInfo.task_meterials)) {
                infoList.add(
                    OsdTextInfo(
                        9,
                        task_pipe_meterrials,
                        recordTaskInfo.task_meterials,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_meterials)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.powerState)) {
                infoList.add(
                    OsdTextInfo(
                        10,
                        task_pitch_length,
                        recordTaskInfo.powerState,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.powerState)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }

            // Unlike the other text items, uid 11 passes the literal 1 as its fifth argument
            // instead of deriving it from the field.
            if(!TextUtils.isEmpty(recordTaskInfo.task_pipeRadius)) {
                infoList.add(
                    OsdTextInfo(
                        11,
                        task_pipe_radius,
                        recordTaskInfo.task_pipeRadius,
                        OsdType.Text,
                        1,
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }

            if(!TextUtils.isEmpty(recordTaskInfo.task_direction)) {
                infoList.add(
                    OsdTextInfo(
                        12,
                        task_direction,
                        recordTaskInfo.task_direction,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_direction)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 5
            }
            if(!TextUtils.isEmpty(recordTaskInfo.task_inspector)) {
                infoList.add(
                    OsdTextInfo(
                        13,
                        task_inspector,
                        recordTaskInfo.task_inspector,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_inspector)) 0 else 1),
                        1,
                        yPerc,
                        4,
                        OsdShowTime.RecordBefore10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }
            // Uids 14, 15 and 16 are always added on row 94 at column values 5, 45 and 85: an
            // hour-minute time, a day/month/year date and a distance readout. None of them has a
            // label, even when labels are on.
            infoList.add(
                OsdTextInfo(
                    14,
                    "",
                    "HH:mm",
                    OsdType.Time,
                    1,
                    5,
                    94,
                    4,
                    OsdShowTime.RecordBefore10S,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            infoList.add(
                OsdTextInfo(
                    15,
                    "",
                    "dd/MM/yyyy",
                    OsdType.Time,
                    1,
                    45,
                    94,
                    4,
                    OsdShowTime.RecordBefore10S,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            infoList.add(
                OsdTextInfo(
                    16,
                    "",
                    "",
                    OsdType.Distance,
                    1,
                    85,
                    94,
                    4,
                    OsdShowTime.RecordBefore10S,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )

            // The RecordAfter10S stack restarts at 4, with a step of 4 and column value 5.
            // Example: with company, location, drainline and survey type all set, they get 4, 8,
            // 12 and 16. With location empty, the last two move up to 8 and 12.
            yPerc = 4

            // These labels are literals chosen through isAddLabel instead of the variables above,
            // and their spacing differs from the RecordBefore10S labels for the same fields.
            if(!TextUtils.isEmpty(recordTaskInfo.task_unit)) {
                infoList.add(
                    OsdTextInfo(
                        20,
                        if (isAddLabel) "COMPANY            :" else "",
                        recordTaskInfo.task_unit,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_unit)) 0 else 1),
                        5,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 4
            }

            if(!TextUtils.isEmpty(recordTaskInfo.task_place)) {
                infoList.add(
                    OsdTextInfo(
                        21,
                        if (isAddLabel) "LOCATION            :" else "",
                        recordTaskInfo.task_place,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.task_place)) 0 else 1),
                        5,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 4
            }

            if(!TextUtils.isEmpty(recordTaskInfo.endWellDepth)) {
                infoList.add(
                    OsdTextInfo(
                        22,
                        if (isAddLabel) "DRAINLINE ID      :" else "",
                        recordTaskInfo.endWellDepth,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.endWellDepth)) 0 else 1),
                        5,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
                yPerc += 4
            }

            // Survey type is the last stacked item in this group, so yPerc is not advanced after
            // it.
            if(!TextUtils.isEmpty(recordTaskInfo.startWellDepth)) {
                infoList.add(
                    OsdTextInfo(
                        23,
                        if (isAddLabel) "TYPE OF SURVEY:" else "",
                        recordTaskInfo.startWellDepth,
                        OsdType.Text,
                        (if (StringUtils.isStringEmpty(recordTaskInfo.startWellDepth)) 0 else 1),
                        5,
                        yPerc,
                        4,
                        OsdShowTime.RecordAfter10S,
                        1.0f,
                        "#ffffff",
                        ""
                    )
                )
            }

            // Uid 24 is always added at 5, 86 and joins both well ids into one line, with a null
            // id becoming empty text. Its fifth argument is 0 only when StringUtils.isStringEmpty
            // finds both ids empty. Example: start A1 and end B2 give START:A1 TO END:B2.
            infoList.add(
                OsdTextInfo(
                    24,
                    "",
                    "START:${recordTaskInfo.task_wellStart ?: ""} TO END:${recordTaskInfo.task_wellEnd ?: ""}",
                    OsdType.Text,
                    (if (StringUtils.isStringEmpty(recordTaskInfo.task_wellStart)
                        && StringUtils.isStringEmpty(recordTaskInfo.task_wellEnd)) 0 else 1),
                    5,
                    86,
                    4,
                    OsdShowTime.RecordAfter10S,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            // The radius gets an MM suffix only when it is present, and the options line below
            // adds DN in front of it. A task_pipeRadius of 300 therefore becomes DN300MM, and an
            // empty radius leaves an empty slot between two commas.
            val pipeRadius = if (TextUtils.isEmpty(recordTaskInfo.task_pipeRadius)) "" else recordTaskInfo.task_pipeRadius + "MM"
            val meterials = recordTaskInfo.task_meterials
            val direction = recordTaskInfo.task_direction
            val powerState = recordTaskInfo.powerState
            // Uid 25 always joins direction, radius, materials and powerState into one
            // comma-separated line at 62, 86, with 1 as its fifth argument. Missing direction or
            // materials leave adjacent commas. Example: direction D, radius 300, materials M and
            // powerState P give D,DN300MM,M,P.
            val options = OsdTextInfo(
                25,
                "",
                "${direction ?: ""},${if (TextUtils.isEmpty(pipeRadius)) "" else "DN$pipeRadius"},${meterials ?: ""},$powerState",
                OsdType.Text,
                1,
                62,
                86,
                4,
                OsdShowTime.RecordAfter10S,
                1.0f,
                "#ffffff",
                ""
            )
            infoList.add(options)

            // Uids 26, 27 and 28 repeat the bottom row of the RecordBefore10S group for
            // RecordAfter10S. The only change is that the time pattern now includes seconds.
            infoList.add(
                OsdTextInfo(
                    26,
                    "",
                    "",
                    OsdType.Distance,
                    1,
                    85,
                    94,
                    4,
                    OsdShowTime.RecordAfter10S,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            infoList.add(
                OsdTextInfo(
                    27,
                    "",
                    "HH:mm:ss",
                    OsdType.Time,
                    1,
                    5,
                    94,
                    4,
                    OsdShowTime.RecordAfter10S,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            infoList.add(
                OsdTextInfo(
                    28,
                    "",
                    "dd/MM/yyyy",
                    OsdType.Time,
                    1,
                    45,
                    94,
                    4,
                    OsdShowTime.RecordAfter10S,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            // Uid 29 is the only item in either list with OsdShowTime.RecordEnd. It is a fixed
            // closing text at 45, 48 that is always added.
            infoList.add(
                OsdTextInfo(
                    29,
                    "",
                    "End of Survey",
                    OsdType.Text,
                    1,
                    45,
                    48,
                    4,
                    OsdShowTime.RecordEnd,
                    1.0f,
                    "#ffffff",
                    ""
                )
            )
            return infoList
        }
    }
}
