/*
 * Loads the gallavia.core Clojure namespace into the runtime when this class is initialised. The
 * static initialiser first fills the static fields through __init0. It then pushes namespace and
 * class-loader thread bindings, runs load to switch namespace, pull in libraries and bind each
 * function var, and pops those bindings in a finally block. load reads the fields that __init0
 * sets, so __init0 must run first. Any throwable from these steps is rethrown unchanged and fails
 * class initialisation.
 */
package gallavia;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * The class that loads the gallavia.core namespace. Loading this class defines the save and view
 * functions for pie, area, bar, altman and box charts, together with -main.
 */
public class core__init {
    /**
     * The fields are written once by __init0 and then read by load. Each function uses four
     * consecutive fields: its var, its source line, its arglists and one metadata map that joins
     * arglists, line and file.
     */
    public static Var const__0;
    public static Var const__1;
    /**
     * Namespace symbol handed to in-ns at the start of load.
     */
    public static AFn const__2;
    public static Var const__3;
    public static Var const__4;
    public static Var const__5;
    /**
     * Symbol list handed to use. It carries line metadata of its own.
     */
    public static Object const__6;
    public static Var const__7;
    public static Var const__8;
    public static Keyword const__9;
    public static Keyword const__10;
    public static Object const__11;
    public static Keyword const__12;
    public static Object const__13;
    public static AFn const__14;
    public static Var const__15;
    public static Object const__16;
    public static Object const__17;
    public static AFn const__18;
    public static Var const__19;
    public static Object const__20;
    public static Object const__21;
    public static AFn const__22;
    public static Var const__23;
    public static Object const__24;
    public static Object const__25;
    public static AFn const__26;
    public static Var const__27;
    public static Object const__28;
    public static Object const__29;
    public static AFn const__30;
    public static Var const__31;
    public static Object const__32;
    public static Object const__33;
    public static AFn const__34;
    public static Var const__35;
    public static Object const__36;
    public static Object const__37;
    public static AFn const__38;
    public static Var const__39;
    public static Object const__40;
    public static Object const__41;
    public static AFn const__42;
    public static Var const__43;
    public static Object const__44;
    public static Object const__45;
    public static AFn const__46;
    public static Var const__47;
    public static Object const__48;
    public static Object const__49;
    public static AFn const__50;
    public static Var const__51;
    public static Object const__52;
    public static Object const__53;
    /**
     * The :doc key. Only the -main metadata map uses it.
     */
    public static Keyword const__54;
    public static AFn const__55;
    /**
     * Resolves or interns every var, symbol, keyword and metadata map the loader needs. RT.var
     * interns the gallavia.core vars, so they exist before load binds them.
     */
    public static void __init0() {
        const__0 = RT.var("clojure.core", "ns");
        const__1 = RT.var("clojure.core", "in-ns");
        const__2 = Symbol.intern(null, "gallavia.core");
        const__3 = RT.var("clojure.core", "with-loading-context");
        const__4 = RT.var("clojure.core", "fn");
        const__5 = RT.var("clojure.core", "use");
        const__6 = ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "incanter"), Symbol.intern(null, "core"), Symbol.intern(null, "stats"), Symbol.intern(null, "charts")}))).withMeta(RT.map(RT.keyword(null, "line"), 19));
        const__7 = RT.var("clojure.core", "defn");
        const__8 = RT.var("gallavia.core", "-save_pie");
        const__9 = RT.keyword(null, "file");
        const__10 = RT.keyword(null, "line");
        const__11 = 23;
        const__12 = RT.keyword(null, "arglists");
        const__13 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})}));
        const__14 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})})), RT.keyword(null, "line"), 23, RT.keyword(null, "file"), "gallavia/core.clj");
        const__15 = RT.var("gallavia.core", "-view_pie");
        const__16 = 41;
        const__17 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})}));
        const__18 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})})), RT.keyword(null, "line"), 41, RT.keyword(null, "file"), "gallavia/core.clj");
        const__19 = RT.var("gallavia.core", "-save_area");
        const__20 = 60;
        const__21 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})}));
        const__22 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})})), RT.keyword(null, "line"), 60, RT.keyword(null, "file"), "gallavia/core.clj");
        const__23 = RT.var("gallavia.core", "-view_area");
        const__24 = 77;
        const__25 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})}));
        const__26 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})})), RT.keyword(null, "line"), 77, RT.keyword(null, "file"), "gallavia/core.clj");
        const__27 = RT.var("gallavia.core", "-save_bar");
        const__28 = 95;
        const__29 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})}));
        const__30 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})})), RT.keyword(null, "line"), 95, RT.keyword(null, "file"), "gallavia/core.clj");
        const__31 = RT.var("gallavia.core", "-view_bar");
        const__32 = 112;
        const__33 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})}));
        const__34 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "class"), Symbol.intern(null, "value"), Symbol.intern(null, "params")})})), RT.keyword(null, "line"), 112, RT.keyword(null, "file"), "gallavia/core.clj");
        const__35 = RT.var("gallavia.core", "-save_altman");
        const__36 = 130;
        // The altman functions take two data arguments, x_1 and x_2, before params. The pie, area
        // and bar functions take class and value instead.
        const__37 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "x_1"), Symbol.intern(null, "x_2"), Symbol.intern(null, "params")})}));
        const__38 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "x_1"), Symbol.intern(null, "x_2"), Symbol.intern(null, "params")})})), RT.keyword(null, "line"), 130, RT.keyword(null, "file"), "gallavia/core.clj");
        const__39 = RT.var("gallavia.core", "-view_altman");
        const__40 = 148;
        const__41 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "x_1"), Symbol.intern(null, "x_2"), Symbol.intern(null, "params")})}));
        const__42 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "x_1"), Symbol.intern(null, "x_2"), Symbol.intern(null, "params")})})), RT.keyword(null, "line"), 148, RT.keyword(null, "file"), "gallavia/core.clj");
        const__43 = RT.var("gallavia.core", "-save_box");
        const__44 = 165;
        // The box functions take only value and params, so their arglists vector has two symbols
        // instead of three.
        const__45 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "value"), Symbol.intern(null, "params")})}));
        const__46 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "value"), Symbol.intern(null, "params")})})), RT.keyword(null, "line"), 165, RT.keyword(null, "file"), "gallavia/core.clj");
        const__47 = RT.var("gallavia.core", "-view_box");
        const__48 = 178;
        const__49 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "value"), Symbol.intern(null, "params")})}));
        const__50 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "value"), Symbol.intern(null, "params")})})), RT.keyword(null, "line"), 178, RT.keyword(null, "file"), "gallavia/core.clj");
        const__51 = RT.var("gallavia.core", "-main");
        const__52 = 193;
        // The & symbol makes -main variadic, with every argument collected into args.
        const__53 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")})}));
        const__54 = RT.keyword(null, "doc");
        // This map has four entries instead of three, because the doc string is added next to
        // arglists, line and file.
        const__55 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")})})), RT.keyword(null, "doc"), "I don't do a whole lot.", RT.keyword(null, "line"), 193, RT.keyword(null, "file"), "gallavia/core.clj");
    }
    /**
     * Runs the namespace body in source order: switch into gallavia.core, run the loading-context
     * setup, pull in the incanter libraries, then install each function var. Every var's root is
     * bound here, so calling any of them before this class finishes initialising finds no function
     * bound.
     */
    public static void load() {
        ((IFn) const__1.getRawRoot()).invoke(const__2);
        // Invoked once, with no arguments, after in-ns, so it runs while gallavia.core is the
        // current namespace.
        new core$loading__4505__auto__().invoke();
        ((IFn) const__5.getRawRoot()).invoke(const__6);
        // Metadata is set before the root is bound, so by the time the var holds a function it
        // already shows the arglists and source position from __init0.
        const__8.setMeta((IPersistentMap) const__14);
        // bindRoot sets the value seen by every thread that has no binding of its own. Each load
        // of the class installs a fresh function object.
        const__8.bindRoot(new core$_save_pie());
        const__15.setMeta((IPersistentMap) const__18);
        const__15.bindRoot(new core$_view_pie());
        const__19.setMeta((IPersistentMap) const__22);
        const__19.bindRoot(new core$_save_area());
        const__23.setMeta((IPersistentMap) const__26);
        const__23.bindRoot(new core$_view_area());
        const__27.setMeta((IPersistentMap) const__30);
        const__27.bindRoot(new core$_save_bar());
        const__31.setMeta((IPersistentMap) const__34);
        const__31.bindRoot(new core$_view_bar());
        const__35.setMeta((IPersistentMap) const__38);
        const__35.bindRoot(new core$_save_altman());
        const__39.setMeta((IPersistentMap) const__42);
        const__39.bindRoot(new core$_view_altman());
        const__43.setMeta((IPersistentMap) const__46);
        const__43.bindRoot(new core$_save_box());
        const__47.setMeta((IPersistentMap) const__50);
        const__47.bindRoot(new core$_view_box());
        // -main is bound last, so when it gets a root every chart function above it already has
        // one.
        const__51.setMeta((IPersistentMap) const__55);
        const__51.bindRoot(new core$_main());
    }
    static {
        // Both the constant setup and the loading sit in this try, so a failure in either one
        // reaches the single rethrow below.
        try {
            core__init.__init0();
            // Class.forName with this class's own name returns this class, so its loader becomes
            // the loader pushed with the namespace binding. in-ns inside load can set the current
            // namespace only because a thread binding for it exists from this point on.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("gallavia.core__init").getClassLoader());
            // The inner try pairs the single push above with the single pop below.
            try {
                core__init.load();
            } finally {
                // The pop runs even when load throws, so the bindings pushed for loading never
                // stay on the calling thread.
                Var.popThreadBindings();
            }
        } catch(Throwable t) {
            // sneakyThrow0 always throws before it returns, so this outer throw is never reached.
            // It only lets the statement end abruptly under Java's flow rules. The JVM reports an
            // exception thrown from a static initialiser as an ExceptionInInitializerError, but
            // passes an Error through unchanged.
            throw core__init.sneakyThrow0(t);
        }
    }
    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow0(java.lang.Throwable t) throws T {
        // The cast to the type parameter is erased and so unchecked at run time. It never raises
        // ClassCastException, and a checked exception leaves the method without being declared or
        // wrapped.
        throw ((T)t);
    }
}
