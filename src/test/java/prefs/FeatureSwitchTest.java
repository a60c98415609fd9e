package prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FeatureSwitchTest {

    @Test
    public void putKeepsIntegersAsIntsAndNullRemovesTheKey() {
        FeatureSwitch.init(RuntimeEnvironment.getApplication());
        FeatureSwitch.put("PANORAMA_SOUND_KEY", 2);
        assertEquals(2, FeatureSwitch.getInt("PANORAMA_SOUND_KEY", 1));

        FeatureSwitch.put("sessionId", "abc");
        assertEquals("abc", FeatureSwitch.get("sessionId", null));
        FeatureSwitch.put("sessionId", null);
        assertNull(FeatureSwitch.get("sessionId", null));
    }
}
