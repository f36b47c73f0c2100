/*
 * Runs an external command, optionally collects its standard output, and reports whether it exited
 * with status zero. drain reads standard error, and standard output when no buffer is given, to
 * the end on background threads. Collected output is read on the caller's thread, which then
 * blocks in waitFor until the command ends.
 */
package app.anim.transition

import app.util.crypto.codec.strings.ByteStringDecoder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.concurrent.thread

object ShellRunner {
    /**
     * 执行 shell 命令。
     *
     * @param command 命令字符串
     * @param sb shell 执行结果
     * @return `true`表示正常结束，`false`表示非正常结束
     */
    fun runCommand(command: String, sb: StringBuffer?): Boolean {
        val p: Process
        var reason = false
        var input: InputStream? = null
        var isr: InputStreamReader? = null
        var br: BufferedReader? = null
        try {
            // Runtime.exec with one string splits it on whitespace and starts the program
            // directly, with no shell, so pipes and quoting in command are not interpreted.
            p = Runtime.getRuntime().exec(command)
            drain(p.errorStream)
            if (sb != null) {
                input = p.inputStream
                isr = InputStreamReader(input)
                br = BufferedReader(isr)
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                    // readLine strips line terminators, so a separator is appended after every
                    // line, the last one included.
                    sb.append(ByteStringDecoder.decode(byteArrayOf(), 99))
                }
            } else {
                drain(p.inputStream)
            }
            // Any non-zero exit status, or any exception caught below, leaves reason false.
            if (p.waitFor() == 0) {
                reason = true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (br != null) {
                    br.close()
                }
                if (isr != null) {
                    isr.close()
                }
                if (input != null) {
                    input.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return reason
    }

    /** Reads [stream] to its end on a thread of its own, so that a full pipe never stops the command. */
    private fun drain(stream: InputStream) = thread {
        // The bytes read are discarded; use closes the stream once read returns -1 or throws.
        stream.use { val buffer = ByteArray(8192); while (it.read(buffer) != -1) Unit }
    }
}
