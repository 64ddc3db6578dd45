/* Stand-in for the maker's CPCLAPI library: writes each call's CPCL to the port, a file or
   device path; drives no printer. Parameter lists end at the last one read. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define S(j) Str(e, j)
#define F(n) JNIEXPORT jlong JNICALL Java_com_dravalor_mobile_cpcl_jni_LKPCPCL_##n(JNIEnv *e, jobject o
#define C(n) F(n)) { return -!p; }
#define Z(n, t) F(n)) { return L(t); }
#define N(n, t) F(n), jlong v) { return L(t " %ld", v); }
#define U(n) F(n), jstring s) { return L("%s", S(s)); }
#define B(n, t) F(n), jlong a, jlong b, jlong c, jlong d, jlong w) { return L(t " %ld %ld %ld %ld %ld", a, b, c, d, w); }
#define I(n) F(n), jstring x, jstring y, jstring f) { return P(-1, S(x), S(y), S(f)); }
static FILE *p;
static jlong W = 1, R = 1, k;
static char *T[3];
static char *J[] = {"LEFT", "CENTER", "RIGHT"};
static char *M[] = {"IN-DOTS", "IN-INCHES", "IN-CENTIMETERS", "IN-MILLIMETERS"};
/* Copies a Java string; three are kept. */
static char *Str(JNIEnv *e, jstring j) {
	const char *c = (*e)->GetStringUTFChars(e, j, 0);
	free(T[k = (k + 1) % 3]);
	T[k] = strdup(c);
	(*e)->ReleaseStringUTFChars(e, j, c);
	return T[k];
}
/* Writes a line, CR LF: 0 or -1. */
static int L(const char *f, ...) {
	va_list a;
	va_start(a, f);
	int r = p && vfprintf(p, f, a) >= 0 && fputs("\r\n", p) >= 0;
	va_end(a);
	return r - 1;
}
/* Justification j if j >= 0, then PCX x y and the file. */
static int P(jlong j, const char *x, const char *y, const char *f) {
	char b[4096];
	FILE *i = fopen(f, "rb");
	size_t n = i ? fread(b, 1, sizeof b, i) : 0;
	int r = !i || ferror(i) || (j >= 0 && L(J[j])) || L("PCX %s %s", x, y);
	for (; !r && n; n = fread(b, 1, sizeof b, i))
		r = fwrite(b, 1, n, p) != n;
	if (i)
		fclose(i);
	return r ? -1 : L("");
}
F(OpenPort), jstring s) {
	if (p)
		fclose(p);
	return (p = fopen(S(s), "wb")) ? setvbuf(p, 0, _IONBF, 0) : -1;
}
F(ClosePort)) {
	int r = p ? fclose(p) : -1;
	p = 0;
	return r;
}

C(PrinterCheck)
C(status)
C(OutputCompletePrinting)
Z(PrintForm, "FORM\r\nPRINT")
Z(ResetMagnify, "SETMAG 0 0")
Z(ResetConcat, "ENDCONCAT")
Z(ResetMultiLine, "ENDML")
N(SetPageWidth, "PAGE-WIDTH")
N(SetContrast, "CONTRAST")
N(SetTone, "TONE")
N(SetPattern, "PATTERN")
N(SetMultiLine, "ML")
U(UserString)
U(MultiLineData)
B(PrintBox, "BOX")
B(PrintLine, "LINE")
B(InverseLine, "INVERSE-LINE")
I(CPCLPrintBitmap)
I(CPCLPrintImage)

F(SetForm), jstring a, jlong h, jlong g, jstring n, jlong q) { return L("! %s %ld %ld %s %ld", S(a), h, g, S(n), q); }
F(SetMedia), jlong m) { return L(m ? "BAR-SENSE" : "GAP-SENSE"); }
F(SetMeasure), jlong u) { return u < 0 || u > 3 ? -1 : L(M[u]); }
F(SetJustification), jlong j) { return j < 0 || j > 2 ? -1 : L(J[j]); }
F(SetMagnify), jlong x, jlong y) { return L("SETMAG %ld %ld", x, y); }
F(CPCLPrintText), jlong x, jlong y, jlong f, jstring s, jstring h, jstring c) {
	return L("%sTEXT %ld %s %ld %ld %s", *S(h) == 'V' ? "V" : "", f, S(s), x, y, S(c));
}
F(SetConcat), jlong x, jlong y, jlong z) { return L("%sCONCAT %ld %ld", z ? "V" : "", x, y); }
F(ConcatText), jlong x, jlong y, jlong f, jstring t) { return L("%ld %ld %ld %s", f, x, y, S(t)); }
F(MultiLineText), jlong x, jlong y, jlong s, jlong f) { return L("TEXT %ld %ld %ld %ld", f, s, x, y); }
F(CPCLSetBarCode), jlong r, jlong w) { R = r; W = w; return 0; }
F(CPCLPrintBarCode), jlong x, jlong y, jlong z, jlong t, jlong h, jstring c) { return L("BARCODE %ld %ld %ld %ld %ld %ld %s", t, W, R, h, x, y, S(c)); }
F(CPCL2DPrintBarCode), jlong x, jlong y, jstring q, jstring m, jlong w, jlong t, jlong c, jlong s, jstring d) {
	return L("BARCODE %s %ld %ld M %ld U %ld\r\n%c%s,%s\r\nENDQR", S(q), x, y, t, w, "LMQH"[c & 3], S(m), S(d));
}
F(CPCLPrintBitmapAlign), jstring f, jlong j, jstring x) { return j < 0 || j > 2 ? -1 : P(j, S(x), "0", S(f)); }
F(CPCLPrintText2Image), jlong x, jstring y, jstring f, jstring t) { return L("TEXT 0 0 %ld %s %s", x, S(y), S(t)); }
F(CPCLPrintText2ImageAlign), jlong r, jlong z, jstring a, jstring n, jlong w, jint i, jstring t) { return L("TEXT 0 0 0 0 %s", S(t)); }
