/*
 * Runs the settings script through RunSettingsScript.evaluate on a temporary root folder, and
 * checks the origin identifier reported for the script class.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.gradle.api.initialization.ProjectDescriptor;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SettingsScriptTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void includesMyApplicationUnderTheRootFolder() throws Exception {
        File root = folder.newFolder("root");

        ProjectDescriptor project = RunSettingsScript.evaluate(root).project(":myapplication");

        // A project included as :myapplication defaults to a child folder of the same name, so the
        // expected directory is root/myapplication.
        assertEquals(new File(root, "myapplication"), project.getProjectDir());
    }

    @Test
    public void tellsGradleWhereItCameFrom() {
        assertEquals("_BuildScript__8648780876b8ffefade76e69c184462e",
            ScriptOriginUtil.getOriginClassIdentifier(new settings_74kkupprniu18jcscin2nxoee()));
    }
}
