/*
 * libcsdomain: native side of the domain bundle.
 * - com.selrafen.sdk.domain.framework.Logger, handed on to log4cxx (root logger), configured from a
 *   log4j properties file or with log4cxx's basic console configuration;
 * - com.selrafen.sdk.domain.internal.SerialCommPortIdentifier, the list of the serial ports.
 */
#include <jni.h>
#include <glob.h>
#include <string>

#include <log4cxx/basicconfigurator.h>
#include <log4cxx/file.h>
#include <log4cxx/logger.h>
#include <log4cxx/logmanager.h>
#include <log4cxx/propertyconfigurator.h>

using namespace log4cxx;

/* The text of a Java string (modified UTF-8), "null" for null. */
static std::string text(JNIEnv *env, jstring s)
{
	if (s == NULL) {
		return "null";
	}
	const char *chars = env->GetStringUTFChars(s, NULL);
	std::string result(chars);
	env->ReleaseStringUTFChars(s, chars);
	return result;
}

/* Logs at the given level through the root logger. */
static void log(JNIEnv *env, const LevelPtr &level, jstring logtext)
{
	LoggerPtr root = Logger::getRootLogger();
	if (root->isEnabledFor(level)) {
		root->forcedLog(level, text(env, logtext));
	}
}

extern "C" {

JNIEXPORT void JNICALL Java_com_selrafen_sdk_domain_framework_Logger_initNative(JNIEnv *env, jobject self)
{
	// Each Logger configures log4cxx again: reset first so that appenders are not added twice.
	LogManager::resetConfiguration();
	BasicConfigurator::configure();
}

JNIEXPORT void JNICALL Java_com_selrafen_sdk_domain_framework_Logger_init(JNIEnv *env, jobject self, jobject url)
{
	if (url == NULL) {
		env->ThrowNew(env->FindClass("java/lang/NullPointerException"), "url");
		return;
	}
	// The file's path is that of the URL's URI, with its escapes (%20 for a space) decoded.
	jobject uri = env->CallObjectMethod(url, env->GetMethodID(env->GetObjectClass(url), "toURI", "()Ljava/net/URI;"));
	if (env->ExceptionCheck()) {
		return;
	}
	jmethodID getPath = env->GetMethodID(env->GetObjectClass(uri), "getPath", "()Ljava/lang/String;");
	std::string path = text(env, (jstring) env->CallObjectMethod(uri, getPath));
	LogManager::resetConfiguration();
	PropertyConfigurator::configure(File(path));
}

JNIEXPORT void JNICALL Java_com_selrafen_sdk_domain_framework_Logger_debug(JNIEnv *env, jobject self, jstring logtext)
{
	log(env, Level::getDebug(), logtext);
}

JNIEXPORT void JNICALL Java_com_selrafen_sdk_domain_framework_Logger_info(JNIEnv *env, jobject self, jstring logtext)
{
	log(env, Level::getInfo(), logtext);
}

JNIEXPORT void JNICALL Java_com_selrafen_sdk_domain_framework_Logger_warn(JNIEnv *env, jobject self, jobject logentity)
{
	jstring logtext = NULL;
	if (logentity != NULL) {
		jmethodID toString = env->GetMethodID(env->FindClass("java/lang/Object"), "toString", "()Ljava/lang/String;");
		logtext = (jstring) env->CallObjectMethod(logentity, toString);
		if (env->ExceptionCheck()) {
			return;
		}
	}
	log(env, Level::getWarn(), logtext);
}

JNIEXPORT void JNICALL Java_com_selrafen_sdk_domain_framework_Logger_error(JNIEnv *env, jobject self, jstring logtext)
{
	log(env, Level::getError(), logtext);
}

JNIEXPORT void JNICALL Java_com_selrafen_sdk_domain_framework_Logger_fatal(JNIEnv *env, jobject self, jstring logtext)
{
	log(env, Level::getFatal(), logtext);
}

/* The serial device nodes of the machine, each followed by a comma: "/dev/ttyS0,/dev/ttyUSB0,". */
JNIEXPORT jstring JNICALL Java_com_selrafen_sdk_domain_internal_SerialCommPortIdentifier_getNativeSerialPortIds(JNIEnv *env, jobject self)
{
	static const char *patterns[] = { "/dev/ttyS*", "/dev/ttyUSB*", "/dev/ttyACM*", "/dev/ttyAMA*" };
	std::string ids;
	for (const char *pattern : patterns) {
		glob_t found;
		if (glob(pattern, 0, NULL, &found) == 0) {
			for (size_t i = 0; i < found.gl_pathc; i++) {
				ids += found.gl_pathv[i];
				ids += ',';
			}
		}
		globfree(&found);
	}
	return env->NewStringUTF(ids.c_str());
}

}
