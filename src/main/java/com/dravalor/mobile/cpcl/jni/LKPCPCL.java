/*
 * Wraps a native library named CPCLAPI so Java code can drive it through JNI. The static block
 * loads the library when the class is first initialized. Every operation is an instance method
 * declared native, with its body in that library. Each returns a long whose meaning is set by the
 * native code.
 */
package com.dravalor.mobile.cpcl.jni;

/**
 * JNI binds each native method to a symbol built from the package, class and method name, so
 * renaming any of them breaks the binding unless the native library is rebuilt to match.
 */
public class LKPCPCL {
	
	// Load CPCL API Library
	static {
		// The name is mapped to a platform file name and searched on the library path; if it is
		// not found, an UnsatisfiedLinkError leaves this class unusable.
		System.loadLibrary("CPCLAPI");
	}
	
	/**
	 * The same library instance serves every call, since it is loaded once per class loader.
	 */
	public native long OpenPort(String port, long PortSpeed);
	
	public native long ClosePort();
	
	public native long SetForm(String offset, long horizontalRes, long verticalRes, String height, long quantity);
	
	public native long PrintForm();
	
	public native long PrinterCheck();
	
	public native long status();
	
	public native long UserString(String sStatus);
	
	public native long CPCLPrintText(long x, long y, long font, String size, String H_V, String content, long step);
	
	public native long CPCLSetBarCode(long wide, long width, String heightLen );
	
	public native long CPCLPrintBarCode(long x, long y, long symbolsize, long codetype, long height, String content, String typeofsub, String subtext, long step);
	
	public native long CPCL2DPrintBarCode(long x, long y, String qrcode, String mode, long cellwidth, long option, long correction, long step, String content);
	
	public native long CPCLPrintBitmap(String x, String y, String address);
	
	public native long CPCLPrintText2Image(long x, String y, String sfontName, String text, long fontsize, int fontstyle, String address, int step);
	
	public native long SetMeasure(long unit);
	
	public native long SetJustification(long jus);
	
	public native long SetConcat(long x, long y, long z);
	
	public native long ConcatText(long x, long y, long font, String text);
	
	public native long ResetConcat();
	
	public native long SetMultiLine(long LineSpace);
	
	public native long MultiLineText(long x, long y, long fontstyle, long font, long list);
	
	public native long MultiLineData(String content);
	
	public native long ResetMultiLine();
	
	public native long SetMagnify(long xscale, long yscale);
	
	public native long ResetMagnify();
	
	public native long PrintBox(long start_x, long start_y, long end_x, long end_y, long width);
	
	public native long PrintLine(long start_x, long start_y, long end_x, long end_y, long width);
	
	public native long InverseLine(long start_x, long start_y, long end_x, long end_y, long width);
	
	public native long SetPattern(long pattern);
	
	public native long SetContrast(long contrast);
	
	public native long SetPageWidth(long pw);
	
	public native long CPCLPrintImage(String x, String y, String address);
	
	public native long SetTone(long level);
	
	public native long CPCLPrintBitmapAlign(String fileName, long flag, String xoffset);
	
	public native long CPCLPrintText2ImageAlign(long rotation, long size, String alignment, String textname, long realwidth, int iscale, String text, int isZoom);
	
	public native long OutputCompletePrinting();
	
	public native long SetMedia(long myselect);
	
	public void DllLoad(String DllPath) {
		// Takes an absolute file path with no name mapping, unlike the loadLibrary call above.
		System.load(DllPath);
	}
}
