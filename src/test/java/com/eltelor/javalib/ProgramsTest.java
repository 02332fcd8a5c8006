/*
 * Runs the javalib programs and compares the lines they print. captureOut swaps System.out for a
 * UTF-8 buffer around an in-process main and restores it even if main throws. runJava starts a
 * separate JVM from the current java.home, writes stdin and merges stderr into stdout. It then
 * requires exit code 0 within 60 seconds. Both helpers split the output on any line break, so \n
 * and \r\n endings give the same list.
 */
package com.eltelor.javalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltelor.javalib.world.Encryption;
import com.eltelor.javalib.world.Hero;
import com.eltelor.javalib.world.JWorld;
import com.eltelor.javalib.world.Sql;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each javalib program run through its main, reading what it prints. JMain and JWorld end with
 * System.exit, so they run in a child JVM on this test's class path.
 */
public class ProgramsTest {

    /**
     * Works like Runnable but lets main throw checked exceptions; captureOut passes them on after
     * restoring System.out.
     */
    interface Main {
        void run() throws Exception;
    }

    private static List<String> captureOut(Main main) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            main.run();
        } finally {
            System.setOut(old);
        }
        // A trailing line break adds no empty last element, since split drops trailing empty
        // strings.
        return Arrays.asList(bytes.toString("UTF-8").split("\\R"));
    }

    private static List<String> runJava(Class<?> mainClass, String stdin) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // -Dfile.encoding=UTF-8 makes the child's output match the UTF-8 decoding used below.
        Process process = new ProcessBuilder(java, "-Dfile.encoding=UTF-8", "-cp",
                System.getProperty("java.class.path"), mainClass.getName())
                .redirectErrorStream(true).start();
        // Closing stdin right after writing lets the child see the end of its input.
        try (OutputStream in = process.getOutputStream()) {
            in.write(stdin.getBytes(StandardCharsets.UTF_8));
        }
        // Reads all output before waiting, so a child that fills the pipe buffer cannot stall
        // while the parent waits on it.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        // The output is the failure message, so a crash's stack trace, merged from stderr, shows
        // up in the report.
        assertEquals(out, 0, process.exitValue());
        return Arrays.asList(out.split("\\R"));
    }

    @Test
    public void jMainPrintsLettersAndBase32() throws Exception {
        assertEquals(Arrays.asList("test", "baaaaaaaaa", "8lhp30i4ug000"), runJava(JMain.class, ""));
    }

    @Test
    public void jWorldRunsTypedCommandsUntilQuit() throws Exception {
        // Each input line is echoed as line:... and followed by its outcome. quit prints nothing,
        // and create with no options shows id 0 and name null.
        List<String> out = runJava(JWorld.class, "create\nmove\ndelete --id 1 --name x\nquit\n");
        assertEquals(Arrays.asList("line:create", "create id:0 name:null", "line:move", "unknown command:move",
                "line:delete --id 1 --name x", "delete id:1 name:x"), out);
    }

    @Test
    public void jTestFillsZerosBothWays() throws Exception {
        List<String> out = captureOut(() -> JTest.main(new String[0]));
        // Only the prefix is compared, since the cost printed after it is a timing that differs
        // from run to run.
        assertTrue(out.get(0), out.get(0).startsWith("result 1 = 0000000010 cost = "));
        assertTrue(out.get(1), out.get(1).startsWith("result 2 = 0000000010 cost = "));
    }

    @Test
    public void md5UtilPrintsHexDigest() throws Exception {
        assertEquals(Arrays.asList("0c2bd03c39f19845bf54ea0abafae70e"),
                captureOut(() -> MD5Util.main(new String[0])));
    }

    @Test
    public void sqlJoinsConditionsAndBindings() throws Exception {
        assertEquals(Arrays.asList("select * from sys_user where 1=1 and name=? and age=? and gender=?",
                "[doe, 28, man]"), captureOut(() -> Sql.main(new String[0])));
    }

    @Test
    public void heroPrintsElapsedMillis() throws Exception {
        List<String> out = captureOut(() -> Hero.main(new String[0]));
        assertEquals(1, out.size());
        // Any non-negative number passes, since the value is an elapsed time.
        assertTrue(out.get(0), Long.parseLong(out.get(0)) >= 0);
    }

    @Test
    public void encryptionRoundTrips() throws Exception {
        assertEquals(Arrays.asList("helloworld", "密文：eChJcRCLOWbQBz3wHfyrnA==", "原文：helloworld"),
                captureOut(() -> Encryption.main(new String[0])));
    }
}
