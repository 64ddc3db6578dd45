/*
 * Drives the CPCL wrapper through a temporary file used as its port, so every command written can
 * be read back and compared with exact CPCL text.
 */
package com.dravalor.mobile.cpcl.jni;

import static org.junit.Assert.*;
import java.nio.file.*;
import org.junit.Test;

public class LKPCPCLTest {
	
	@Test
	public void printsLabel() throws Exception {
		LKPCPCL p = new LKPCPCL();
		p.DllLoad(Path.of("target/libCPCLAPI.so").toAbsolutePath().toString());
		// Before any port is open, status reports -1.
		assertEquals(-1, p.status());
		assertEquals(-1, p.OpenPort("/no/p", 0));
		Path port = Files.createTempFile(null, null), image = Files.writeString(Files.createTempFile(null, null), "img");
		p.OpenPort(port.toString(), 0);
		p.SetForm("0", 2, 2, "9", 1);
		p.CPCLPrintText(1, 2, 4, "0", "V", "Hi", 0);
		p.CPCLSetBarCode(2, 1, "");
		p.CPCLPrintBarCode(5, 6, 0, 128, 9, "1", "", "", 0);
		// The missing image returns -1 and adds nothing to the output.
		assertEquals(-1, p.CPCLPrintImage("1", "2", "/no/x"));
		p.CPCLPrintImage("1", "2", image.toString());
		p.PrintForm();
		assertEquals(0, p.ClosePort());
		// "V" yields VTEXT, the image bytes follow PCX, and PrintForm writes FORM then PRINT.
		assertEquals("! 0 2 2 9 1\r\nVTEXT 4 0 1 2 Hi\r\nBARCODE 128 1 2 9 5 6 1\r\nPCX 1 2\r\nimg\r\nFORM\r\nPRINT\r\n", Files.readString(port));
	}
}
