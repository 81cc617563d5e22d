package com.torlavio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Runs the console as the README starts it (Launcher, mixins woven) in a child JVM, in one working folder. */
final class Game {
    final Path dir;

    Game() throws IOException {
        dir = Files.createTempDirectory("torlavio");
    }

    /** Feeds the lines and returns what the console printed. */
    String run(String... lines) throws Exception {
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), "standin.loader.Launcher")
                .directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        return out;
    }

    /** The ARGB colour at (x, y) of a PNG that a `screen` line wrote. */
    int pixel(String png, int x, int y) throws IOException {
        return ImageIO.read(new File(dir.toFile(), png)).getRGB(x, y);
    }

    static void has(String out, String... expected) {
        for (String e : expected) assertTrue(out.contains(e), () -> "missing \"" + e + "\" in:\n" + out);
    }
}
