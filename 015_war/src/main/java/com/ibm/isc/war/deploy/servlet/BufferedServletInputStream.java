package com.ibm.isc.war.deploy.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletInputStream;

/**
 * Reads a multipart request body line by line. It reads no further than the end of each line, so
 * the caller can go on reading the file bytes from the same ServletInputStream.
 */
public class BufferedServletInputStream {

	private final ServletInputStream in;

	private final byte[] buffer = new byte[1024];

	public BufferedServletInputStream(ServletInputStream in) {
		this.in = in;
	}

	/**
	 * Returns the next line without its CR/LF, or null at the end of the stream.
	 */
	public String readLine() throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int count;
		while ((count = in.readLine(buffer, 0, buffer.length)) > 0) {
			line.write(buffer, 0, count);
			if (buffer[count - 1] == '\n') {
				break;
			}
		}
		if (count < 0 && line.size() == 0) {
			return null;
		}
		String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
		int end = text.length();
		while (end > 0 && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == '\r')) {
			end--;
		}
		return text.substring(0, end);
	}
}
