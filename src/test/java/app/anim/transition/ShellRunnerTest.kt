package app.anim.transition

import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** A shell command that writes more than a pipe holds, to its error stream and to an output no buffer takes, still ends. */
class ShellRunnerTest {

    @Test(timeout = 30_000)
    fun commandWritingMuchToItsPipesEnds() {
        val script = File.createTempFile("loud", ".sh").apply {
            writeText("head -c 300000 /dev/zero\nhead -c 300000 /dev/zero >&2\n")
            deleteOnExit()
        }
        assertTrue(ShellRunner.runCommand("sh ${script.path}", null))
    }
}
