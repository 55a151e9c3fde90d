/*
 * Holds a quote's chart figures: highest, lowest and average values as strings for an unnamed span
 * and for week, month, three-month and six-month spans, plus MPAndroidChart entry lists and date
 * label lists for those spans and a year.
 */
package com.pelvivio.android.xrater.bean

import com.github.mikephil.charting.data.Entry
import java.io.Serializable

/**
 * Every field is mutable with a default, so an empty instance can be filled later; the lists stay
 * null until assigned.
 */
data class QuotesDetailListModel(
    var chartHighest: String = "", var chartLowest: String = "", var chartAvg: String = "",
    var chartWeekHighest: String = "", var chartWeekLowest: String = "", var chartWeekAvg: String = "",
    var chartMonthHighest: String = "", var chartMonthLowest: String = "", var chartMonthAvg: String = "",
    var chartMonth3Highest: String = "", var chartMonth3Lowest: String = "", var chartMonth3Avg: String = "",
    var chartMonth6Highest: String = "", var chartMonth6Lowest: String = "", var chartMonth6Avg: String = "",
    var weekYValues: ArrayList<Entry>? = null, var monthYValues: ArrayList<Entry>? = null,
    var month3YValues: ArrayList<Entry>? = null, var month6YValues: ArrayList<Entry>? = null,
    var yearYValues: ArrayList<Entry>? = null,
    var weekDateValue: ArrayList<String>? = null, var monthDateValue: ArrayList<String>? = null, var month3DateValue:
    ArrayList<String>? = null,
    var month6DateValue: ArrayList<String>? = null, var yearDateValue: ArrayList<String>?=null): Serializable
