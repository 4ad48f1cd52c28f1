/*
 * Checks that a Logger set up from a log4j properties file writes each level through that file's
 * appender. It also checks that constructing another Logger configures log4j again, so the first
 * logger stops writing to the file.
 */
package com.selrafen.sdk.domain.framework;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void propertiesFileSendsInfoAndAboveToItsFile() throws Exception {
		File log = new File(folder.getRoot(), "out.log");
		File properties = folder.newFile("cslogger.properties");
		// The root logger lets DEBUG through, but the appender's INFO threshold drops the debug
		// line; the pattern writes the level, the message and a newline.
		Files.write(properties.toPath(), ("log4j.rootLogger=DEBUG, file\n"
				+ "log4j.appender.file=org.apache.log4j.FileAppender\n"
				+ "log4j.appender.file.File=" + log.getPath() + "\n"
				+ "log4j.appender.file.Threshold=INFO\n"
				+ "log4j.appender.file.layout=org.apache.log4j.PatternLayout\n"
				+ "log4j.appender.file.layout.ConversionPattern=%p %m%n\n").getBytes(StandardCharsets.UTF_8));

		Logger logger = new Logger();
		logger.init(properties.toURI().toURL());
		logger.debug("left out");
		logger.info("info line");
		// A non-string message is written as its text, so 42 comes out as WARN 42.
		logger.warn(Integer.valueOf(42));
		logger.error("error line");
		logger.fatal("fatal line");
		String expected = "INFO info line\nWARN 42\nERROR error line\nFATAL fatal line\n";
		assertEquals(expected, new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));

		// A new Logger configures again (here the default console one): it replaces the file
		// appender rather than adding to it.
		new Logger();
		logger.info("console line");
		// The file is unchanged, so the console line did not reach the old file appender.
		assertEquals(expected, new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
	}
}
