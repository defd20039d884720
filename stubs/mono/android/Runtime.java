// Stand-in for the Mono runtime's mono.android.Runtime: binds the native methods in __md_methods
// (name:JNI signature:handler) to dispatch, which calls the handler (GetOnCreate_..: OnCreate) on the peer.
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public class Runtime
{
	static {
		System.loadLibrary ("monoruntime");
	}

	static final java.util.Map<String, java.lang.reflect.Method> handlers = new java.util.HashMap<> ();

	/**
	 * This does the parsing and binding in Java through reflection, whereas the Mono runtime's
	 * register is itself a native method.
	 */
	public static void register (String typeName, Class<?> type, String methods)
	{
		try {
			Class<?> peer = Class.forName (typeName.split (",") [0]);
			for (String line : methods.split ("\n")) {
				String[] entry = line.split (":");
				Class<?> parameter = Class.forName (entry [1].substring (2, entry [1].indexOf (';')).replace ('/', '.'));
				String handler = entry [2].substring (3, entry [2].indexOf ('_'));
				handlers.put (type.getName () + entry [0] + entry [1], peer.getMethod (handler, parameter));
				bind (type, entry [0], entry [1]);
			}
		} catch (ReflectiveOperationException e) {
			throw new LinkageError (typeName, e);
		}
	}

	/** Called by each bound native method, the caller on the stack. */
	static boolean dispatch (Object self, Object arg) throws Throwable
	{
		var caller = StackWalker.getInstance ().walk (frames -> frames.skip (1).findFirst ().get ());
		try {
			String method = caller.getClassName () + caller.getMethodName () + caller.getDescriptor ();
			return Boolean.TRUE.equals (handlers.get (method).invoke (TypeManager.peerOf (self), arg));
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getCause ();
		}
	}

	static native void bind (Class<?> type, String name, String signature);

	/** The managed side's base call: the void method of self's base class, called non-virtually. */
	public static void callBase (Object self, String name, Class<?> parameter, Object arg) throws Throwable
	{
		Class<?> type = self.getClass ();
		MethodHandles.privateLookupIn (type, MethodHandles.lookup ())
			.findSpecial (type.getSuperclass (), name, MethodType.methodType (void.class, parameter), type).invoke (self, arg);
	}
}
