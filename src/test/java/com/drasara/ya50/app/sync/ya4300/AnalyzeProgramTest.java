/*
 * Runs the analysis program in its own JVM, with the temporary folder as working directory, after
 * writing one synthetic three-axis log into a subfolder whose name holds backslashes and non-ASCII
 * text. It then checks the CSV files the program writes beside that log: one row per log line, the
 * first row timed from the first timestamp, and nine columns in the last row.
 */
package com.drasara.ya50.app.sync.ya4300;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The YA4300 analysis program, started as its README command does: its own JVM, working directory = temp folder. */
public class AnalyzeProgramTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mainWritesEventCsvsBesideEachLog() throws Exception {
        File dir = new File(tmp.getRoot(), "F:\\医院测试\\YA4300测试数据\\20210917 张三 干预");
        assertTrue(dir.mkdir());
        // 60 s at 200 Hz: 300 lines of a timestamp, 2 characters and 40 samples (x, y, z as 4 hex digits each)
        StringBuilder log = new StringBuilder();
        for (int line = 0, n = 0; line < 300; line++) {
            // line / 5 gives five lines per second, so the 300 lines carry seconds 00 to 59 and
            // each line's 40 samples span 0.2 s at 200 Hz.
            log.append(String.format("2021-09-17 22:00:%02d: ", line / 5));
            for (int k = 0; k < 40; k++, n++) {
                // x and y stay at 100 and 200, while z swings ±400 around 16000 with a period of
                // 800 samples (4 s). For example, 100 is written as "0064".
                log.append(String.format("%04x%04x%04x", 100, 200, 16000 + (int) (400 * Math.sin(2 * Math.PI * n / 800))));
            }
            log.append('\n');
        }
        Files.write(new File(dir, "ya4300=0.log").toPath(), log.toString().getBytes(StandardCharsets.US_ASCII));
        Class<?> program = u4e09u8f74FileAnalyze4300u547cu5438u4e8bu4ef6200HZu91cdu6784u6ee4u6ce2u6d4bu8bd5907.class;
        // The child JVM gets as classpath the location this class was loaded from, so it runs the
        // same compiled program.
        String classes = Paths.get(program.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes, program.getName())
                .directory(tmp.getRoot()).redirectErrorStream(true).redirectOutput(tmp.newFile("out.txt")).start();
        // The program's console output goes to out.txt. Only its exit code is checked.
        assertEquals(0, p.waitFor());

        List<String> rows = Files.readAllLines(new File(dir, "ya4300=0.logdata40事件重构.csv").toPath());
        assertEquals(300, rows.size()); // one row per 40 samples
        assertEquals("22:00:00", rows.get(0).split(",")[0]);
        assertEquals(9, rows.get(299).split(",").length);
        assertTrue(new File(dir, "ya4300=0.logdata40事件前曲线.csv").exists());
    }
}
