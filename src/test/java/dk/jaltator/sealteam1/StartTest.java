/*
 * Checks the activity's state right after launch: the view tree, the link between the text field
 * and the GL view, the initial purchase state, the billing check and the opened Flurry session. It
 * also checks that lifecycle steps reach the GL view and that stopping ends the session.
 */
package dk.jaltator.sealteam1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import java.lang.reflect.Field;

import com.google.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class StartTest extends JobTest
{
    @Test
    public void startShowsTheGameUnderTheBannerAndConnectsTheBridge() throws Exception
    {
        sealteam1 activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The game frame sits two levels below the content view and holds, in this order, the text
        // field, the GL view and the ad layout.
        ViewGroup frame = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof EditText);
        assertTrue(frame.getChildAt(1) instanceof Cocos2dxGLSurfaceView);
        assertSame(activity.adMobLayout, frame.getChildAt(2));
        // The GL view's private mTextField must be the frame's EditText, which shows that text
        // input is wired to the game view.
        Field textField = Cocos2dxGLSurfaceView.class.getDeclaredField("mTextField");
        textField.setAccessible(true);
        assertSame(frame.getChildAt(0), textField.get(frame.getChildAt(1)));
        assertTrue(activity.adMobLayout.getChildAt(0) instanceof AdView);
        // The first read after launch gives 0, so no purchase state is waiting.
        assertEquals(0, game.getPurchaseState());
        assertEquals(1, logged("sealteam1", "Billing is supported"));
        assertEquals(1, logged("InAppController", "supported: true"));
        assertEquals(1, logged("FlurryAgent", "session started for YOUR_FLURRY_API_KEY"));
    }

    @Test
    public void pauseAndResumeReachTheGlViewAndStopEndsTheFlurrySession()
    {
        controller.pause();
        assertEquals(1, logged("Cocos2dxGLSurfaceView", "onPause"));
        controller.resume();
        // The count is 2 because setup already resumed the activity once before this test.
        assertEquals(2, logged("Cocos2dxGLSurfaceView", "onResume"));
        controller.pause().stop();
        // The session ends once; FlurryAgent logs "session ended" only while a session is open.
        assertEquals(1, logged("FlurryAgent", "session ended"));
    }
}
