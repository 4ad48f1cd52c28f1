/*
 * libcsrs232driver: native side of com.selrafen.sdk.serialdriver.rs232driver.RS232Driver, the
 * ISerialDriverService of a serial port reached through a POSIX termios tty.
 *
 * Each RS232Driver has its own state, named by the handle kept in its field rs232handle. While the
 * port is open a reader thread gathers the bytes received into one frame until the line has been
 * quiet for the listening period, and hands each frame (a com.selrafen.sdk.domain.SerialFrame of at
 * most 256 bytes) to the listener and to the spies.
 */
#include <jni.h>
#include <fcntl.h>
#include <errno.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/ioctl.h>
#include <termios.h>
#include <unistd.h>

#define DRIVER_VERSION 0x020000		/* major version 2, in the bits 0xff0000 */
#define FRAME_MAX_LENGTH 256		/* SerialFrame's maximum */
#define DEFAULT_LISTENING_PERIOD 50	/* ms */

#define API "com/selrafen/sdk/serialdriver/api/"

typedef struct {
	char *serialPortId;		/* path of the tty, NULL while none is set */
	int baudRate, dataBits, stopBits, parity;
	int rtsCtsMode, dtrDsrMode;
	int listeningPeriod;
	int fd;				/* -1 while closed */
	volatile int running;		/* the reader goes on while set */
	pthread_t reader;
	jobject listener;		/* global references */
	jobject *spies;
	int spyCount;
	pthread_mutex_t lock;
} driver_t;

static const struct { int rate; speed_t speed; } speeds[] = {
	{ 50, B50 }, { 75, B75 }, { 110, B110 }, { 134, B134 }, { 150, B150 }, { 200, B200 },
	{ 300, B300 }, { 600, B600 }, { 1200, B1200 }, { 1800, B1800 }, { 2400, B2400 },
	{ 4800, B4800 }, { 9600, B9600 }, { 19200, B19200 }, { 38400, B38400 }, { 57600, B57600 },
	{ 115200, B115200 }, { 230400, B230400 }, { 460800, B460800 }, { 500000, B500000 },
	{ 576000, B576000 }, { 921600, B921600 }, { 1000000, B1000000 }, { 1152000, B1152000 },
	{ 1500000, B1500000 }, { 2000000, B2000000 }, { 2500000, B2500000 },
	{ 3000000, B3000000 }, { 3500000, B3500000 }, { 4000000, B4000000 }
};
static const tcflag_t sizes[] = { CS5, CS6, CS7, CS8 };

static JavaVM *jvm;
/* Looked up while the library loads, with the class loader of RS232Driver: a native thread's
 * FindClass would only see the system class loader. */
static jclass frameClass, eventClass, statusClass, exceptionClass;
static jfieldID handleField;
static jmethodID frameInit, frameGetBuffer, exceptionInit, toString;
static jmethodID receiveFrame, receiveEvent, receivedFrame, sentFrame;

static driver_t **drivers;
static int driverCount;
static pthread_mutex_t driversLock = PTHREAD_MUTEX_INITIALIZER;

static jclass globalClass(JNIEnv *env, const char *name)
{
	jclass local = (*env)->FindClass(env, name);
	return local == NULL ? NULL : (*env)->NewGlobalRef(env, local);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	jvm = vm;
	if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
		return JNI_ERR;
	}
	jclass driverClass = (*env)->FindClass(env, "com/selrafen/sdk/serialdriver/rs232driver/RS232Driver");
	jclass listenerClass = (*env)->FindClass(env, API "ISerialDriverListener");
	jclass spyClass = (*env)->FindClass(env, API "ISerialDriverSpyListener");
	frameClass = globalClass(env, "com/selrafen/sdk/domain/SerialFrame");
	eventClass = globalClass(env, API "SerialDriverEvent");
	statusClass = globalClass(env, API "SendingStatus");
	exceptionClass = globalClass(env, API "SerialDriverException");
	if (!driverClass || !listenerClass || !spyClass || !frameClass || !eventClass || !statusClass || !exceptionClass) {
		return JNI_ERR;
	}
	handleField = (*env)->GetFieldID(env, driverClass, "rs232handle", "I");
	frameInit = (*env)->GetMethodID(env, frameClass, "<init>", "(I)V");
	frameGetBuffer = (*env)->GetMethodID(env, frameClass, "getBuffer", "()Ljava/nio/ByteBuffer;");
	exceptionInit = (*env)->GetMethodID(env, exceptionClass, "<init>", "(Ljava/lang/String;)V");
	toString = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Object"), "toString", "()Ljava/lang/String;");
	receiveFrame = (*env)->GetMethodID(env, listenerClass, "receiveFrame", "(L" API "ISerialFrame;)V");
	receiveEvent = (*env)->GetMethodID(env, listenerClass, "receiveEvent", "(L" API "SerialDriverEvent;)V");
	receivedFrame = (*env)->GetMethodID(env, spyClass, "receivedFrame", "(L" API "ISerialFrame;)V");
	sentFrame = (*env)->GetMethodID(env, spyClass, "sentFrame", "(L" API "ISerialFrame;)V");
	return (*env)->ExceptionCheck(env) ? JNI_ERR : JNI_VERSION_1_6;
}

static driver_t *driverOf(JNIEnv *env, jobject self)
{
	int handle = (*env)->GetIntField(env, self, handleField);
	pthread_mutex_lock(&driversLock);
	driver_t *d = drivers[handle];
	pthread_mutex_unlock(&driversLock);
	return d;
}

/* Throws the SerialDriverException whose message is the value of the named key; NULL throws
 * nothing. */
static void fail(JNIEnv *env, const char *key)
{
	if (key != NULL) {
		jfieldID field = (*env)->GetStaticFieldID(env, exceptionClass, key, "Ljava/lang/String;");
		jobject message = (*env)->GetStaticObjectField(env, exceptionClass, field);
		(*env)->Throw(env, (*env)->NewObject(env, exceptionClass, exceptionInit, message));
	}
}

/* The constant of the named enum (SerialDriverEvent or SendingStatus). */
static jobject constant(JNIEnv *env, jclass enumClass, const char *signature, const char *name)
{
	return (*env)->GetStaticObjectField(env, enumClass, (*env)->GetStaticFieldID(env, enumClass, name, signature));
}

static jobject status(JNIEnv *env, const char *name)
{
	return constant(env, statusClass, "L" API "SendingStatus;", name);
}

/* Calls the listener's method (if any) and each spy's method (if any) with the argument. The
 * references are taken under the lock, for a callback may add or remove listeners. */
static void notify(JNIEnv *env, driver_t *d, jmethodID listenerMethod, jmethodID spyMethod, jobject argument)
{
	pthread_mutex_lock(&d->lock);
	jobject listener = listenerMethod ? (*env)->NewLocalRef(env, d->listener) : NULL;
	int count = spyMethod ? d->spyCount : 0;
	jobject *spies = malloc(sizeof(jobject) * (count + 1));
	for (int i = 0; i < count; i++) {
		spies[i] = (*env)->NewLocalRef(env, d->spies[i]);
	}
	pthread_mutex_unlock(&d->lock);

	if (listener != NULL) {
		(*env)->CallVoidMethod(env, listener, listenerMethod, argument);
		if ((*env)->ExceptionCheck(env)) {
			(*env)->ExceptionDescribe(env);
		}
		(*env)->DeleteLocalRef(env, listener);
	}
	for (int i = 0; i < count; i++) {
		(*env)->CallVoidMethod(env, spies[i], spyMethod, argument);
		if ((*env)->ExceptionCheck(env)) {
			(*env)->ExceptionDescribe(env);
		}
		(*env)->DeleteLocalRef(env, spies[i]);
	}
	free(spies);
}

static void event(JNIEnv *env, driver_t *d, const char *name)
{
	jobject value = constant(env, eventClass, "L" API "SerialDriverEvent;", name);
	notify(env, d, receiveEvent, NULL, value);
	(*env)->DeleteLocalRef(env, value);
}

/* Hands the bytes received to the listener and the spies, as one SerialFrame. */
static void deliver(JNIEnv *env, driver_t *d, const unsigned char *bytes, int length)
{
	jobject frame = (*env)->NewObject(env, frameClass, frameInit, length);
	jobject buffer = (*env)->CallObjectMethod(env, frame, frameGetBuffer);
	memcpy((*env)->GetDirectBufferAddress(env, buffer), bytes, length);
	notify(env, d, receiveFrame, receivedFrame, frame);
	(*env)->DeleteLocalRef(env, buffer);
	(*env)->DeleteLocalRef(env, frame);
}

/* The termios speed of a baud rate, B0 (hang up, no rate) when the port cannot take it. */
static speed_t speedOf(int baudRate)
{
	for (size_t i = 0; i < sizeof speeds / sizeof speeds[0]; i++) {
		if (speeds[i].rate == baudRate) {
			return speeds[i].speed;
		}
	}
	return B0;
}

/* Gives the open port the driver's line settings. */
static int configure(driver_t *d, int fd)
{
	struct termios t;
	speed_t speed = speedOf(d->baudRate);
	if (tcgetattr(fd, &t) != 0) {
		return -1;
	}
	cfmakeraw(&t);
	t.c_cflag &= ~(CSIZE | CSTOPB | PARENB | PARODD | CRTSCTS);
	t.c_cflag |= CLOCAL | CREAD | sizes[d->dataBits - 5];
	if (d->stopBits == 2) {
		t.c_cflag |= CSTOPB;
	}
	if (d->parity != 0) {
		t.c_cflag |= PARENB | (d->parity == 1 ? PARODD : 0);
	}
	if (d->rtsCtsMode) {
		t.c_cflag |= CRTSCTS;
	}
	cfsetispeed(&t, speed);
	cfsetospeed(&t, speed);
	if (tcsetattr(fd, TCSANOW, &t) != 0) {
		return -1;
	}
	int dtr = TIOCM_DTR;
	ioctl(fd, d->dtrDsrMode ? TIOCMBIS : TIOCMBIC, &dtr); /* a pseudo-terminal has no DTR line */
	return 0;
}

/* A setting made while the port is open applies at once. */
static const char *apply(driver_t *d)
{
	return d->fd >= 0 && configure(d, d->fd) != 0 ? "SERIALPORT_UNEXPECTED_ERROR" : NULL;
}

static const char *setSerialPortId(driver_t *d, const char *path)
{
	if (path == NULL || access(path, F_OK) != 0) {
		return "PARAM_SERIALPORTID_NOT_EXIST";
	}
	free(d->serialPortId);
	d->serialPortId = strdup(path);
	return NULL;
}

static const char *setSerialPortParams(driver_t *d, int baudRate, int dataBits, int stopBits, int parity)
{
	if (speedOf(baudRate) == B0) {
		return "PARAM_BAUDRATE_NOT_VALID";
	}
	if (dataBits < 5 || dataBits > 8) {
		return "PARAM_DATABIT_NOT_VALID";
	}
	if (stopBits != 1 && stopBits != 2) {
		return "PARAM_STOPBIT_NOT_VALID";
	}
	if (parity < 0 || parity > 2) {
		return "PARAM_PARITY_NOT_VALID";
	}
	d->baudRate = baudRate;
	d->dataBits = dataBits;
	d->stopBits = stopBits;
	d->parity = parity;
	return apply(d);
}

static const char *setFlowControlModeParam(driver_t *d, int rtsCtsMode, int dtrDsrMode)
{
	if (rtsCtsMode != 0 && rtsCtsMode != 1) {
		return "PARAM_FLOWCONTROLIN_NOT_VALID";
	}
	if (dtrDsrMode != 0 && dtrDsrMode != 1) {
		return "PARAM_FLOWCONTROLOUT_NOT_VALID";
	}
	d->rtsCtsMode = rtsCtsMode;
	d->dtrDsrMode = dtrDsrMode;
	return apply(d);
}

static const char *setListeningPeriodParam(driver_t *d, int listeningPeriod)
{
	if (listeningPeriod <= 0) {
		return "PARAM_LISTENINGPERIOD_NOT_VALID";
	}
	d->listeningPeriod = listeningPeriod;
	return NULL;
}

/* The module's line settings, no port, and the default listening period. */
static const char *setDefaults(driver_t *d)
{
	free(d->serialPortId);
	d->serialPortId = NULL;
	d->listeningPeriod = DEFAULT_LISTENING_PERIOD;
	d->rtsCtsMode = 0;
	d->dtrDsrMode = 0;
	return setSerialPortParams(d, 9600, 8, 1, 0);
}

static void *readLoop(void *argument)
{
	driver_t *d = argument;
	JNIEnv *env;
	unsigned char bytes[FRAME_MAX_LENGTH];
	int length = 0, failed = 0;
	struct pollfd port = { d->fd, POLLIN, 0 };

	(*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **) &env, NULL);
	while (d->running) {
		int ready = poll(&port, 1, d->listeningPeriod);
		if (ready == 0 && length > 0) {
			deliver(env, d, bytes, length); /* the line has been quiet for the listening period */
			length = 0;
		}
		if (ready <= 0) {
			failed = ready < 0 && errno != EINTR;
		} else {
			ssize_t count = read(d->fd, bytes + length, FRAME_MAX_LENGTH - length);
			failed = count == 0 || (count < 0 && errno != EINTR);
			length += count > 0 ? count : 0;
		}
		if (failed) {
			break;
		}
		if (length == FRAME_MAX_LENGTH) {
			deliver(env, d, bytes, length);
			length = 0;
		}
	}
	if (length > 0) {
		deliver(env, d, bytes, length);
	}
	if (failed) {
		/* Hang-up or I/O error: the driver closes, unless close() is already doing it. */
		pthread_mutex_lock(&d->lock);
		int closing = d->running;
		if (closing) {
			d->running = 0;
			close(d->fd);
			d->fd = -1;
			pthread_detach(pthread_self());
		}
		pthread_mutex_unlock(&d->lock);
		if (closing) {
			event(env, d, "SERIALPORT_DISCONNECTION");
		}
	}
	(*jvm)->DetachCurrentThread(jvm);
	return NULL;
}

/* Stops the reader and closes the port; 0 when it was not open. */
static int stopAndClose(driver_t *d)
{
	pthread_mutex_lock(&d->lock);
	int open = d->fd >= 0;
	d->running = 0;
	pthread_mutex_unlock(&d->lock);
	if (open) {
		if (pthread_equal(d->reader, pthread_self())) {
			pthread_detach(d->reader); /* closed by a listener, on the reader itself */
		} else {
			pthread_join(d->reader, NULL);
		}
		close(d->fd);
		d->fd = -1;
	}
	return open;
}

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_com_selrafen_sdk_serialdriver_rs232driver_RS232Driver_##name

NATIVE(jint, create)(JNIEnv *env, jobject self)
{
	driver_t *d = calloc(1, sizeof(driver_t));
	d->fd = -1;
	pthread_mutex_init(&d->lock, NULL);
	setDefaults(d);

	pthread_mutex_lock(&driversLock);
	int handle = 0;
	while (handle < driverCount && drivers[handle] != NULL) {
		handle++;
	}
	if (handle == driverCount) {
		drivers = realloc(drivers, sizeof(driver_t *) * ++driverCount);
	}
	drivers[handle] = d;
	pthread_mutex_unlock(&driversLock);
	return handle;
}

NATIVE(void, destroy)(JNIEnv *env, jobject self)
{
	int handle = (*env)->GetIntField(env, self, handleField);
	driver_t *d = driverOf(env, self);
	stopAndClose(d);
	if (d->listener != NULL) {
		(*env)->DeleteGlobalRef(env, d->listener);
	}
	for (int i = 0; i < d->spyCount; i++) {
		(*env)->DeleteGlobalRef(env, d->spies[i]);
	}
	free(d->spies);
	free(d->serialPortId);
	pthread_mutex_destroy(&d->lock);
	free(d);
	pthread_mutex_lock(&driversLock);
	drivers[handle] = NULL;
	pthread_mutex_unlock(&driversLock);
}

NATIVE(void, initNative)(JNIEnv *env, jobject self)
{
	fail(env, setDefaults(driverOf(env, self)));
}

static char *trim(char *text)
{
	while (*text == ' ' || *text == '\t') {
		text++;
	}
	char *end = text + strlen(text);
	while (end > text && strchr(" \t\r\n", end[-1]) != NULL) {
		*--end = '\0';
	}
	return text;
}

/* The number written in text, -1 (a value no setting takes) when it is not one. */
static int number(const char *text)
{
	char *end;
	long value = strtol(text, &end, 10);
	return *text == '\0' || *end != '\0' || value < 0 || value > 0x7fffffff ? -1 : (int) value;
}

NATIVE(void, init)(JNIEnv *env, jobject self, jobject url)
{
	driver_t *d = driverOf(env, self);
	FILE *file = NULL;
	if (url != NULL) {
		/* The file's path is that of the URL's URI, with its escapes (%20 for a space) decoded. */
		jobject uri = (*env)->CallObjectMethod(env, url, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, url), "toURI", "()Ljava/net/URI;"));
		if ((*env)->ExceptionCheck(env)) {
			return;
		}
		jmethodID getPath = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, uri), "getPath", "()Ljava/lang/String;");
		jstring path = (*env)->CallObjectMethod(env, uri, getPath);
		if (path != NULL) {
			const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
			file = fopen(chars, "r");
			(*env)->ReleaseStringUTFChars(env, path, chars);
		}
	}
	if (file == NULL) {
		fail(env, "PARAM_NOT_VALID");
		return;
	}
	const char *error = setDefaults(d);
	int baudRate = d->baudRate, dataBits = d->dataBits, stopBits = d->stopBits, parity = d->parity;
	int rtsCtsMode = d->rtsCtsMode, dtrDsrMode = d->dtrDsrMode, listeningPeriod = d->listeningPeriod;
	char line[1024];
	while (error == NULL && fgets(line, sizeof line, file) != NULL) {
		char *key = trim(line);
		char *separator = strchr(key, '=');
		if (*key == '#' || *key == '!' || separator == NULL) {
			continue;
		}
		*separator = '\0';
		char *value = trim(separator + 1);
		key = trim(key);
		if (strcmp(key, "serialPortId") == 0) error = setSerialPortId(d, value);
		else if (strcmp(key, "baudRate") == 0) baudRate = number(value);
		else if (strcmp(key, "dataBits") == 0) dataBits = number(value);
		else if (strcmp(key, "stopBits") == 0) stopBits = number(value);
		else if (strcmp(key, "parity") == 0) parity = number(value);
		else if (strcmp(key, "rtsCtsMode") == 0) rtsCtsMode = number(value);
		else if (strcmp(key, "dtrDsrMode") == 0) dtrDsrMode = number(value);
		else if (strcmp(key, "listeningPeriod") == 0) listeningPeriod = number(value);
	}
	fclose(file);
	if (error == NULL) error = setSerialPortParams(d, baudRate, dataBits, stopBits, parity);
	if (error == NULL) error = setFlowControlModeParam(d, rtsCtsMode, dtrDsrMode);
	if (error == NULL) error = setListeningPeriodParam(d, listeningPeriod);
	fail(env, error);
}

NATIVE(void, open)(JNIEnv *env, jobject self)
{
	driver_t *d = driverOf(env, self);
	if (d->fd >= 0) {
		fail(env, "SERIALDRIVER_ALREADY_OPEN");
		return;
	}
	int fd = d->serialPortId == NULL ? -1 : open(d->serialPortId, O_RDWR | O_NOCTTY | O_NONBLOCK);
	if (fd >= 0 && (configure(d, fd) != 0 || fcntl(fd, F_SETFL, 0) != 0)) {
		close(fd);
		fd = -1;
	}
	if (fd < 0) {
		fail(env, "SERIALPORT_NOT_AVAILABLE");
		return;
	}
	pthread_mutex_lock(&d->lock);
	d->fd = fd;
	d->running = 1;
	pthread_mutex_unlock(&d->lock);
	event(env, d, "START_LISTENING");
	if (pthread_create(&d->reader, NULL, readLoop, d) != 0) {
		close(fd);
		d->fd = -1;
		fail(env, "SERIALPORT_UNEXPECTED_ERROR");
	}
}

NATIVE(void, close)(JNIEnv *env, jobject self)
{
	driver_t *d = driverOf(env, self);
	if (!stopAndClose(d)) {
		fail(env, "SERIALDRIVER_NOT_OPEN");
		return;
	}
	event(env, d, "STOP_LISTENING");
}

NATIVE(jboolean, isOpen)(JNIEnv *env, jobject self)
{
	return driverOf(env, self)->fd >= 0;
}

NATIVE(jstring, getSerialPortId)(JNIEnv *env, jobject self)
{
	driver_t *d = driverOf(env, self);
	return d->serialPortId == NULL ? NULL : (*env)->NewStringUTF(env, d->serialPortId);
}

NATIVE(jobject, send)(JNIEnv *env, jobject self, jobject frame)
{
	driver_t *d = driverOf(env, self);
	if (frame == NULL) {
		return status(env, "KO_SERIALFRAME_REQUIRED");
	}
	if (d->fd < 0) {
		return status(env, "KO_SERIALDRIVER_NOT_OPEN");
	}
	/* The frame's bytes, from its hexadecimal text. */
	jstring hex = (*env)->CallObjectMethod(env, frame, toString);
	if (hex == NULL) {
		return status(env, "KO_SENDING_FAILURE");
	}
	const char *chars = (*env)->GetStringUTFChars(env, hex, NULL);
	size_t length = strlen(chars) / 2, written = 0;
	unsigned char *bytes = malloc(length + 1);
	for (size_t i = 0; i < length; i++) {
		sscanf(chars + 2 * i, "%2hhx", &bytes[i]);
	}
	(*env)->ReleaseStringUTFChars(env, hex, chars);
	while (written < length) {
		ssize_t count = write(d->fd, bytes + written, length - written);
		if (count < 0 && errno != EINTR) {
			break;
		}
		written += count > 0 ? count : 0;
	}
	free(bytes);
	if (written < length) {
		return status(env, "KO_SENDING_FAILURE");
	}
	notify(env, d, NULL, sentFrame, frame);
	return status(env, "OK_SERIALDRIVER_SUCCESS");
}

static void setListener(JNIEnv *env, driver_t *d, jobject listener)
{
	pthread_mutex_lock(&d->lock);
	if (d->listener != NULL) {
		(*env)->DeleteGlobalRef(env, d->listener);
	}
	d->listener = listener == NULL ? NULL : (*env)->NewGlobalRef(env, listener);
	pthread_mutex_unlock(&d->lock);
}

NATIVE(void, addSerialDriverListener)(JNIEnv *env, jobject self, jobject listener)
{
	setListener(env, driverOf(env, self), listener);
}

NATIVE(void, removeSerialDriverListener)(JNIEnv *env, jobject self)
{
	setListener(env, driverOf(env, self), NULL);
}

NATIVE(void, addSerialDriverSpyListener)(JNIEnv *env, jobject self, jobject spy)
{
	driver_t *d = driverOf(env, self);
	if (spy == NULL) {
		return;
	}
	pthread_mutex_lock(&d->lock);
	d->spies = realloc(d->spies, sizeof(jobject) * (d->spyCount + 1));
	d->spies[d->spyCount++] = (*env)->NewGlobalRef(env, spy);
	pthread_mutex_unlock(&d->lock);
}

NATIVE(void, removeSerialDriverSpyListener)(JNIEnv *env, jobject self, jobject spy)
{
	driver_t *d = driverOf(env, self);
	pthread_mutex_lock(&d->lock);
	for (int i = 0; i < d->spyCount; i++) {
		if ((*env)->IsSameObject(env, d->spies[i], spy)) {
			(*env)->DeleteGlobalRef(env, d->spies[i]);
			memmove(&d->spies[i], &d->spies[i + 1], sizeof(jobject) * (--d->spyCount - i));
			break;
		}
	}
	pthread_mutex_unlock(&d->lock);
}

NATIVE(jint, getDriverVersion)(JNIEnv *env, jobject self)
{
	return DRIVER_VERSION;
}

NATIVE(jint, getSerialDriverHandler)(JNIEnv *env, jobject self)
{
	return (*env)->GetIntField(env, self, handleField);
}

NATIVE(void, setListeningPeriodParam)(JNIEnv *env, jobject self, jint listeningPeriod)
{
	fail(env, setListeningPeriodParam(driverOf(env, self), listeningPeriod));
}

NATIVE(void, setSerialPortId)(JNIEnv *env, jobject self, jstring serialPortName)
{
	const char *path = serialPortName == NULL ? NULL : (*env)->GetStringUTFChars(env, serialPortName, NULL);
	fail(env, setSerialPortId(driverOf(env, self), path));
	if (path != NULL) {
		(*env)->ReleaseStringUTFChars(env, serialPortName, path);
	}
}

NATIVE(void, setSerialPortParams)(JNIEnv *env, jobject self, jint baudRate, jint dataBits, jint stopBits, jint parity)
{
	fail(env, setSerialPortParams(driverOf(env, self), baudRate, dataBits, stopBits, parity));
}

NATIVE(void, setInternalConfig)(JNIEnv *env, jobject self, jint config)
{
	driver_t *d = driverOf(env, self);
	/* SerialDriverHelper.INTERNALCONFIGID_WAVEPORT_DEFAULT, _SPY and _TEST */
	if (config < 0 || config > 2) {
		fail(env, "PARAM_NOT_VALID");
		return;
	}
	const char *error = setFlowControlModeParam(d, 0, 0);
	fail(env, error != NULL ? error : setSerialPortParams(d, 9600, 8, 1, 0));
}

NATIVE(void, setFlowControlModeParam)(JNIEnv *env, jobject self, jint rtsCtsMode, jint dtrDsrMode)
{
	fail(env, setFlowControlModeParam(driverOf(env, self), rtsCtsMode, dtrDsrMode));
}
