/*
 * Stand-in for the native engine libCalvitiaCpp: the one entry point of the Java engine. The C
 * library built by stubs/engine (gen_jni.py + build.sh) defines every native method of
 * CalvitiaCpp_WrapperJNI and forwards each call here by name, with its arguments boxed; the
 * callX methods return the result unboxed as the native's JNI type X.
 *
 * Object arguments arrive as SWIG does pass them, a long handle followed by the proxy object; they
 * are replaced by the engine object the handle stands for. Natives with their own handler (the
 * engine, map data, routing and value classes) run it; the rest follow the SWIG shapes: enum
 * constants, destructors, director plumbing, interface casts, container operations and plain
 * accessors that keep and return what was set. Anything else throws UnsupportedOperationException.
 */
package com.calvitia.engine;

import com.calvitia.corepositioning.cppObjects.swig.CalvitiaCpp_WrapperJNI;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EngineDispatcher {

    interface Handler {
        Object run(Object[] args);
    }

    private static final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private static final Map<String, Integer> enumValues = new ConcurrentHashMap<>();
    private static final Map<String, Integer> enumCounters = new HashMap<>();
    private static volatile Map<String, Method> natives;

    static {
        Values.register();
        EngineLicence.register();
        Engine.register();
        MapData.register();
        Routing.register();
    }

    private EngineDispatcher() {
    }

    static void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    public static Object callL(String name, Object[] args) {
        Object result = call(name, args);
        if (result == null && signature(name).getReturnType() == String.class) {
            return "";
        }
        return result;
    }

    public static void callV(String name, Object[] args) {
        call(name, args);
    }

    public static boolean callZ(String name, Object[] args) {
        Object result = call(name, args);
        if (result instanceof Boolean) {
            return (Boolean) result;
        }
        return result instanceof Number && ((Number) result).intValue() != 0;
    }

    public static byte callB(String name, Object[] args) {
        return (byte) number(call(name, args)).intValue();
    }

    public static char callC(String name, Object[] args) {
        Object result = call(name, args);
        return result instanceof Character ? (Character) result : (char) number(result).intValue();
    }

    public static short callS(String name, Object[] args) {
        return number(call(name, args)).shortValue();
    }

    public static int callI(String name, Object[] args) {
        Object result = call(name, args);
        if (result instanceof Boolean) {
            return (Boolean) result ? 1 : 0;
        }
        return number(result).intValue();
    }

    /** Numbers come back as they are; engine objects come back as a new handle to them. */
    public static long callJ(String name, Object[] args) {
        Object result = call(name, args);
        if (result instanceof Number) {
            return ((Number) result).longValue();
        }
        return Handles.add(result);
    }

    public static float callF(String name, Object[] args) {
        return number(call(name, args)).floatValue();
    }

    public static double callD(String name, Object[] args) {
        return number(call(name, args)).doubleValue();
    }

    private static Number number(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Character) {
            return (int) (Character) value;
        }
        return 0;
    }

    private static Method signature(String name) {
        Map<String, Method> map = natives;
        if (map == null) {
            map = new HashMap<>();
            for (Method method : CalvitiaCpp_WrapperJNI.class.getDeclaredMethods()) {
                if (Modifier.isNative(method.getModifiers())) {
                    map.put(method.getName(), method);
                }
            }
            natives = map;
        }
        Method method = map.get(name);
        if (method == null) {
            throw new UnsupportedOperationException("No native " + name + " in CalvitiaCpp_WrapperJNI");
        }
        return method;
    }

    static Object call(String name, Object[] raw) {
        if (name.startsWith("delete_")) {
            Handles.release((Long) raw[0]);
            return null;
        }
        if (name.endsWith("_GetInterfaceCPtr") || name.endsWith("_SWIGSmartPtrUpcast")) {
            return raw[0];
        }
        if (name.endsWith("_director_connect")) {
            Rec director = (Rec) Handles.get((Long) raw[1]);
            director.put("self", raw[0]);
            return null;
        }
        if (name.endsWith("_change_ownership") || name.equals("swig_module_init")) {
            return null;
        }
        Method method = signature(name);
        Object[] args = normalize(raw, method.getParameterTypes());
        Handler handler = handlers.get(name);
        if (handler != null) {
            return handler.run(args);
        }
        if (args.length == 0 && name.endsWith("_get") && method.getReturnType() == int.class) {
            return enumValue(name);
        }
        if (name.startsWith("new_")) {
            return Values.construct(name, args);
        }
        if (name.startsWith("Native") && name.contains("Callback_")) {
            // A callback base method the app did not override: the engine's base does nothing.
            return null;
        }
        return generic(name, args);
    }

    /** (long handle, proxy) pairs become the engine object behind the handle. */
    private static Object[] normalize(Object[] raw, Class<?>[] types) {
        int pairs = 0;
        for (int i = 0; i + 1 < types.length; i++) {
            if (types[i] == long.class && isProxy(types[i + 1])) {
                pairs++;
                i++;
            }
        }
        if (pairs == 0) {
            return raw;
        }
        Object[] args = new Object[raw.length - pairs];
        int out = 0;
        for (int i = 0; i < types.length; i++) {
            if (i + 1 < types.length && types[i] == long.class && isProxy(types[i + 1])) {
                args[out++] = Handles.get((Long) raw[i]);
                i++;
            } else {
                args[out++] = raw[i];
            }
        }
        return args;
    }

    private static boolean isProxy(Class<?> type) {
        return !type.isPrimitive() && !type.isArray() && type != String.class;
    }

    /**
     * Enum constants are read once, when their enum class initialises: each enum gets 0, 1, 2 ...
     * in the order of its constants (the class is the caller of the native).
     */
    private static int enumValue(String name) {
        Integer known = enumValues.get(name);
        if (known != null) {
            return known;
        }
        String owner = name;
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (int i = 0; i + 1 < stack.length; i++) {
            if (stack[i].getClassName().equals(CalvitiaCpp_WrapperJNI.class.getName())) {
                owner = stack[i + 1].getClassName();
                break;
            }
        }
        synchronized (enumCounters) {
            known = enumValues.get(name);
            if (known == null) {
                known = enumCounters.merge(owner, 1, Integer::sum) - 1;
                enumValues.put(name, known);
            }
        }
        return known;
    }

    private static Object generic(String name, Object[] args) {
        String method = name.replaceFirst("__SWIG_\\d+$", "");
        Object self = args.length > 0 ? args[0] : null;
        if (self instanceof Rec && (method.endsWith("_get") || method.endsWith("_set"))) {
            String body = method.substring(0, method.length() - 4);
            String field = body.substring(body.lastIndexOf('_') + 1);
            if (method.endsWith("_get") && args.length == 1) {
                return ((Rec) self).get(field);
            }
            if (args.length == 2) {
                ((Rec) self).put(field, args[1]);
                return null;
            }
        }
        String member = method.substring(method.lastIndexOf('_') + 1);
        if (self instanceof Containers.Vector) {
            return vector(name, (Containers.Vector) self, member, args);
        }
        if (self instanceof Containers.OrderedMap) {
            return map(name, (Containers.OrderedMap) self, member, args);
        }
        if (self instanceof Containers.HashSet) {
            return set(name, (Containers.HashSet) self, member, args);
        }
        if (self instanceof Containers.Iterator) {
            Containers.Iterator iterator = (Containers.Iterator) self;
            switch (member) {
                case "hasNext":
                    return iterator.hasNext();
                case "next":
                    return iterator.next();
                case "getKey":
                    return iterator.key();
                case "getValue":
                    return iterator.value();
                case "reset":
                    iterator.reset();
                    return null;
                default:
                    break;
            }
        }
        if (self instanceof Rec) {
            Rec rec = (Rec) self;
            if (args.length == 1) {
                for (String prefix : new String[] {"get", "is", "has"}) {
                    if (member.startsWith(prefix) && member.length() > prefix.length()
                            && Character.isUpperCase(member.charAt(prefix.length()))) {
                        return rec.get(member.substring(prefix.length()));
                    }
                }
            }
            if (args.length >= 2 && member.startsWith("get") && args[args.length - 1] instanceof Integer
                    && rec.get(member.substring(3) + "ById") instanceof Map) {
                return ((Map<?, ?>) rec.get(member.substring(3) + "ById")).get(args[args.length - 1]);
            }
            if (args.length == 2 && member.startsWith("set") && member.length() > 3) {
                rec.put(member.substring(3), args[1]);
                return rec;
            }
            if (args.length == 1 && member.equals("build") && rec.type.endsWith("_Builder")) {
                return rec.copy(rec.type.substring(0, rec.type.length() - "_Builder".length()));
            }
        }
        throw new UnsupportedOperationException("The engine stand-in does not implement " + name);
    }

    private static Object vector(String name, Containers.Vector vector, String member, Object[] args) {
        switch (member) {
            case "doAdd":
                if (args.length == 3) {
                    vector.add((Integer) args[1], args[2]);
                } else {
                    vector.add(args[1]);
                }
                return null;
            case "doGet":
                return vector.get((Integer) args[1]);
            case "doSet":
                return vector.set((Integer) args[1], args[2]);
            case "doRemove":
                return vector.remove((int) (Integer) args[1]);
            case "doRemoveRange":
                vector.subList((Integer) args[1], (Integer) args[2]).clear();
                return null;
            case "doSize":
            case "size":
            case "capacity":
                return vector.size();
            case "isEmpty":
                return vector.isEmpty();
            case "clear":
                vector.clear();
                return null;
            case "reserve":
                return null;
            default:
                throw new UnsupportedOperationException("The engine stand-in does not implement " + name);
        }
    }

    private static Object map(String name, Containers.OrderedMap map, String member, Object[] args) {
        switch (member) {
            case "get":
                return map.get(args[1]);
            case "set":
                map.put(args[1], args[2]);
                return null;
            case "containsKey":
                return map.containsKey(args[1]);
            case "removeUnchecked":
            case "remove":
                return map.remove(args[1]);
            case "size":
                return (long) map.size();
            case "isEmpty":
            case "empty":
                return map.isEmpty();
            case "clear":
                map.clear();
                return null;
            case "getIterator":
                return new Containers.Iterator(map);
            default:
                throw new UnsupportedOperationException("The engine stand-in does not implement " + name);
        }
    }

    private static Object set(String name, Containers.HashSet set, String member, Object[] args) {
        switch (member) {
            case "insert":
                set.add(args[1]);
                return null;
            case "remove":
                return set.remove(args[1]);
            case "contains":
            case "has":
                return set.contains(args[1]);
            case "size":
                return (long) set.size();
            case "isEmpty":
            case "empty":
                return set.isEmpty();
            case "clear":
                set.clear();
                return null;
            case "getIterator":
                return new Containers.Iterator(set);
            case "unionWith":
                set.addAll((Collection<?>) args[1]);
                return null;
            default:
                throw new UnsupportedOperationException("The engine stand-in does not implement " + name);
        }
    }
}
