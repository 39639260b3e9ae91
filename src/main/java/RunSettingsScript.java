/*
 * Builds a throwaway Gradle project on a folder and uses its services to create a Settings object.
 * It then runs the settings_74kkupprniu18jcscin2nxoee script against that Settings and prints each
 * project the script registered. evaluate gives the script its source and its target settings
 * before calling run.
 */
import java.io.File;

import org.gradle.api.initialization.ProjectDescriptor;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.ScriptSource;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.reflect.Instantiator;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

// Example host: does Gradle's part for the compiled settings script on a root folder.
public class RunSettingsScript {

    // Builds a real Settings for rootDir, then creates, initialises and runs the script on it.
    public static SettingsInternal evaluate(File rootDir) {
        // ProjectBuilder supplies a Gradle instance whose service registry provides the
        // instantiator, script handler factory and properties that SettingsFactory needs.
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder().withProjectDir(rootDir).build();
        GradleInternal gradle = project.getGradle();
        ServiceRegistry services = gradle.getServices();
        // The same source object is handed to the factory and to the script, so both describe the
        // settings file identically.
        ScriptSource source = new TextResourceScriptSource(new StringTextResource("settings file", "include ':myapplication'"));
        SettingsInternal settings = new SettingsFactory(services.get(Instantiator.class), services, services.get(ScriptHandlerFactory.class))
            .createSettings(gradle, rootDir, source, services.get(GradleProperties.class), gradle.getStartParameter(), gradle.getClassLoaderScope())
            .getSettings();

        settings_74kkupprniu18jcscin2nxoee script = new settings_74kkupprniu18jcscin2nxoee();
        script.setScriptSource(source);
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }

    public static void main(String[] args) {
        // args[0] must name the root folder; with no argument this throws
        // ArrayIndexOutOfBoundsException before anything is built.
        SettingsInternal settings = evaluate(new File(args[0]).getAbsoluteFile());
        for (ProjectDescriptor project : settings.getProjectRegistry().getAllProjects()) {
            System.out.println(project.getPath() + " " + project.getProjectDir());
        }
    }
}
