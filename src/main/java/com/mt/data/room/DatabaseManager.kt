/*
 * Declares an empty singleton object that holds no state or members.
 */
package com.mt.data.room

object DatabaseManager
