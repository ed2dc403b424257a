/* Stand-in for the native side of the Mono for Android runtime: binds a Java peer's n_* native
 * methods (JNI RegisterNatives) to functions that do what a managed override that adds nothing
 * does, a non-virtual call of the superclass's method of the same name without "n_".
 * A C function cannot tell which Java method called it, so each one reads its own slot of a small
 * table, filled at bind time: SLOTS functions for ()V and SLOTS for one reference argument. */
#include <jni.h>
#include <string.h>

#define SLOTS 4

struct slot { jclass cls; jmethodID mid; };
static struct slot slots0[SLOTS], slots1[SLOTS];
static int used0, used1;

#define F0(i) static void f0_##i (JNIEnv *env, jobject self) \
	{ (*env)->CallNonvirtualVoidMethod (env, self, slots0[i].cls, slots0[i].mid); }
#define F1(i) static void f1_##i (JNIEnv *env, jobject self, jobject a) \
	{ (*env)->CallNonvirtualVoidMethod (env, self, slots1[i].cls, slots1[i].mid, a); }
F0(0) F0(1) F0(2) F0(3)
F1(0) F1(1) F1(2) F1(3)
static void *fns0[SLOTS] = { f0_0, f0_1, f0_2, f0_3 };
static void *fns1[SLOTS] = { f1_0, f1_1, f1_2, f1_3 };

JNIEXPORT void JNICALL
Java_mono_android_Runtime_bind (JNIEnv *env, jclass rt, jclass type, jstring jname, jstring jsig)
{
	const char *name = (*env)->GetStringUTFChars (env, jname, NULL);
	const char *sig = (*env)->GetStringUTFChars (env, jsig, NULL);
	const char *semi = strchr (sig, ';');
	int one = strncmp (sig, "(L", 2) == 0 && semi && strcmp (semi, ";)V") == 0;
	int *used = one ? &used1 : &used0;
	if ((one || strcmp (sig, "()V") == 0) && *used < SLOTS) {
		jclass super = (*env)->GetSuperclass (env, type);
		const char *target = strncmp (name, "n_", 2) == 0 ? name + 2 : name;
		jmethodID mid = (*env)->GetMethodID (env, super, target, sig);
		if (mid) {
			struct slot *s = one ? &slots1[*used] : &slots0[*used];
			JNINativeMethod m = { (char *) name, (char *) sig, (one ? fns1 : fns0)[*used] };
			s->cls = (*env)->NewGlobalRef (env, super);
			s->mid = mid;
			if ((*env)->RegisterNatives (env, type, &m, 1) == 0)
				(*used)++;
		}
	}
	/* register runs in static initialisers and must not throw: drop a lookup's NoSuchMethodError. */
	(*env)->ExceptionClear (env);
	(*env)->ReleaseStringUTFChars (env, jsig, sig);
	(*env)->ReleaseStringUTFChars (env, jname, name);
}
