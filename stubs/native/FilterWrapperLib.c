/*
 * Stand-in for FilterWrapperLib, the native PDF filter behind unnamed.PDFParserWrapper, which only
 * the Mac application has. It keeps the filter bundle and the file, and reads a PDF's text with
 * PDFBox through JNI, handing it back through ByteArrayReaderFactory.
 */
#include <jni.h>

static jobject bundle, file;

static void keep(JNIEnv *env, jobject *slot, jobject value) {
    if (*slot) (*env)->DeleteGlobalRef(env, *slot);
    *slot = value ? (*env)->NewGlobalRef(env, value) : NULL;
}

JNIEXPORT void JNICALL Java_unnamed_PDFParserWrapper_setFilter(JNIEnv *env, jobject self, jobject aBundle) {
    keep(env, &bundle, aBundle);
}

JNIEXPORT jboolean JNICALL Java_unnamed_PDFParserWrapper_isWrapped(JNIEnv *env, jobject self) {
    return bundle != NULL;
}

JNIEXPORT void JNICALL Java_unnamed_PDFParserWrapper_setFile(JNIEnv *env, jobject self, jobject aFile) {
    keep(env, &file, aFile);
}

/* The file's text as a Reader, or NULL where PDFBox cannot read the file. */
JNIEXPORT jobject JNICALL Java_unnamed_PDFParserWrapper_getReader(JNIEnv *env, jobject self) {
    jclass fileClass = (*env)->FindClass(env, "java/io/File");
    jobject path = (*env)->NewObject(env, fileClass,
        (*env)->GetMethodID(env, fileClass, "<init>", "(Ljava/lang/String;)V"), file);
    jclass loader = (*env)->FindClass(env, "org/apache/pdfbox/Loader");
    jobject document = loader ? (*env)->CallStaticObjectMethod(env, loader,
        (*env)->GetStaticMethodID(env, loader, "loadPDF", "(Ljava/io/File;)Lorg/apache/pdfbox/pdmodel/PDDocument;"),
        path) : NULL;
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }

    jclass stripperClass = (*env)->FindClass(env, "org/apache/pdfbox/text/PDFTextStripper");
    jobject stripper = (*env)->NewObject(env, stripperClass, (*env)->GetMethodID(env, stripperClass, "<init>", "()V"));
    jobject text = (*env)->CallObjectMethod(env, stripper, (*env)->GetMethodID(env, stripperClass, "getText",
        "(Lorg/apache/pdfbox/pdmodel/PDDocument;)Ljava/lang/String;"), document);
    jthrowable failure = (*env)->ExceptionOccurred(env);
    (*env)->ExceptionClear(env);
    (*env)->CallVoidMethod(env, document, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, document), "close", "()V"));
    if (failure || (*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }

    jbyteArray bytes = (*env)->CallObjectMethod(env, text,
        (*env)->GetMethodID(env, (*env)->GetObjectClass(env, text), "getBytes", "()[B"));
    jclass dataClass = (*env)->FindClass(env, "com/apple/cocoa/foundation/NSData");
    jobject data = (*env)->NewObject(env, dataClass, (*env)->GetMethodID(env, dataClass, "<init>", "([B)V"), bytes);
    jclass factory = (*env)->FindClass(env, "unnamed/ByteArrayReaderFactory");
    return (*env)->CallStaticObjectMethod(env, factory, (*env)->GetStaticMethodID(env, factory,
        "createInputStreamWithData", "(Lcom/apple/cocoa/foundation/NSData;)Ljava/io/Reader;"), data);
}
