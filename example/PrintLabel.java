/*
 * Opens the port named by the first argument at 9600, prints one "Hello" label, then closes.
 */
import com.dravalor.mobile.cpcl.jni.LKPCPCL;

public class PrintLabel {
	public static void main(String[] args) {
		LKPCPCL printer = new LKPCPCL();
		printer.OpenPort(args[0], 9600);
		printer.SetForm("0", 200, 200, "210", 1);
		printer.CPCLPrintText(20, 20, 4, "0", "H", "Hello", 0);
		printer.PrintForm();
		printer.ClosePort();
	}
}
