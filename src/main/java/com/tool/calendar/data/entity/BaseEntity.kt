package com.tool.calendar.data.entity

import java.io.Serializable

/** Base of the calendar data entities (read from the calendar service's JSON). */
open class BaseEntity : Serializable
