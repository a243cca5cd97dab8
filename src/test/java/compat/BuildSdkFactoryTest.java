/*
 * Checks under Robolectric that BuildSdkFactory.createDelegate returns exactly a ModernDelegate;
 * comparing classes means a subclass would fail.
 */
package compat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import modern.ModernDelegate;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BuildSdkFactoryTest {

    @Test
    public void sdk35GetsTheModernDelegate() {
        assertEquals(ModernDelegate.class, new BuildSdkFactory().createDelegate().getClass());
    }
}
