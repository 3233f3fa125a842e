/*
 * Runs an external command and returns its standard output as one string, or an empty string if an
 * I/O error is thrown.
 */
package app.signature

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object CommandRunner {
    fun runCommand(cmdId: String): String {

        val cmdResult = StringBuffer()
        try {

            val process = Runtime.getRuntime().exec(cmdId)
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))

            while (true) {

                // readLine returns null at end of stream, which ends the loop; line terminators
                // are dropped, so lines run together.
                val readStr = bufferedReader.readLine() ?: break
                cmdResult.append(readStr)

            }

            return cmdResult.toString()

        } catch (e: IOException) {
            e.printStackTrace()
            return ""

        }
    }
}
