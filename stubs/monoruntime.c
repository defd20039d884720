/* Stand-in for the Mono runtime's native side: binds native methods to Runtime.dispatch. */
#include <jni.h>
#include <string.h>

static jclass runtime;
static jmethodID dispatch;

static jboolean call (JNIEnv *env, jobject self, jobject arg)
{
	return (*env)->CallStaticBooleanMethod (env, runtime, dispatch, self, arg);
}

static void callVoid (JNIEnv *env, jobject self, jobject arg)
{
	call (env, self, arg);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass type, jstring name, jstring signature)
{
	runtime = runtime ? runtime : (*env)->NewGlobalRef (env, cls);
	dispatch = (*env)->GetStaticMethodID (env, cls, "dispatch", "(Ljava/lang/Object;Ljava/lang/Object;)Z");
	const char *n = (*env)->GetStringUTFChars (env, name, 0), *s = (*env)->GetStringUTFChars (env, signature, 0);
	JNINativeMethod method = { (char *) n, (char *) s, s [strlen (s) - 1] == 'Z' ? (void *) call : (void *) callVoid };
	(*env)->RegisterNatives (env, type, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, s);
}
