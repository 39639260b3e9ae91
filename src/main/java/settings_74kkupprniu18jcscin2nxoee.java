/*
 * Runs a Gradle settings script that calls include with the project path ":myapplication" through
 * a Groovy call site. Call sites are built from a name table, passed through Gradle's
 * instrumentation and held in a static soft reference that all instances share. The metaclass for
 * dynamic dispatch is looked up per class and cached.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class settings_74kkupprniu18jcscin2nxoee extends SettingsScript implements ScriptOrigin {

    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "8648780876b8ffefade76e69c184462e";
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference<CallSiteArray> callSiteArrayRef;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public settings_74kkupprniu18jcscin2nxoee() {
        super();

        // Fills the shared cache early; run fetches it again and rebuilds it if it was cleared in
        // the meantime.
        getCallSiteArray();
    }

    // Settings script body: include ':myapplication'
    public Object run() {
        CallSite[] callSites = getCallSiteArray();

        try {
            // Index 0 is the "include" name set in fillCallSiteNames; callCurrent dispatches it on
            // this script.
            return callSites[0].callCurrent(this, ":myapplication");
        } catch (Throwable failure) {
            // Lets checked failures leave run, which declares no throws clause.
            throw UncheckedException.throwAsUncheckedException(failure);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get a freshly initialised metaclass; only this exact class uses the cached
        // ClassInfo.
        if (getClass() != settings_74kkupprniu18jcscin2nxoee.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = staticClassInfo;
            if (info == null) {
                staticClassInfo = info = ClassInfo.getClassInfo(getClass());
            }

            return info.getMetaClass();
        }
    }

    private static void fillCallSiteNames(String[] names) {
        names[0] = "include";
    }

    private static CallSiteArray createCallSiteArray() {
        // The array length must equal the number of call sites: one, for include at index 0.
        String[] names = new String[1];

        fillCallSiteNames(names);
        return new CallSiteArray(settings_74kkupprniu18jcscin2nxoee.class, names);
    }

    // Cached in a soft reference; rebuilt when it has been cleared.
    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        // Reading the referent once into a local means a clear after the check cannot yield null.
        if (callSiteArrayRef == null || (array = callSiteArrayRef.get()) == null) {
            array = instrumentedCallSiteArray();

            callSiteArrayRef = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        // Instrumentation runs before caching, so every cached array is instrumented.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
