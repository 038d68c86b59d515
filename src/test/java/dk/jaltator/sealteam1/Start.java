/*
 * Runs the app under Robolectric as the game's host: main runs the run method as a JUnit test, so
 * the Robolectric runner sets up the Android environment. run reads commands from standard input
 * and prints what each one caused. launch is also used by the tests to start the activity with a
 * given billing store, and call matches a command to a WalkeyTalkey method by name and word count
 * and converts the words to its parameter types.
 */
package dk.jaltator.sealteam1;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.MarketBillingStore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game's Android side under Robolectric, doing the host's part (not a test). Each line
 * of standard input names a WalkeyTalkey method with its arguments (an OpenFeintHighScore as its
 * id and score), called as the native game calls it, or a lifecycle step: pause, resume, stop,
 * restart.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    public static void main(String[] args)
    {
        // Running the class through JUnitCore gives run the Robolectric environment; failures
        // print their trace, and the exit code is 0 only on success.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures())
        {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Registers the store for the Market's bind intent, then builds and starts the activity. */
    static ActivityController<sealteam1> launch(MarketBillingStore store)
    {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(BillingService.MARKET_BILLING_SERVICE_ACTION).setPackage(BillingService.MARKET_PACKAGE);
        // Binding the Market intent now connects to the given store, so BillingService gets an
        // in-process service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(BillingService.MARKET_PACKAGE, "MarketBillingService"), store);
        // setup takes the activity through create, start and resume.
        ActivityController<sealteam1> controller = Robolectric.buildActivity(sealteam1.class).setup();
        // Runs posted work, such as the connection callback and the billing check's answer, before
        // the controller is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void run() throws Exception
    {
        // Sends the app's log lines to standard output alongside the command results.
        ShadowLog.stream = System.out;
        ActivityController<sealteam1> controller = launch(new MarketBillingStore());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Dialogs shown during launch are counted as seen, so only dialogs caused by commands are
        // printed.
        int dialogsSeen = ShadowDialog.getShownDialogs().size();
        String line;
        while ((line = in.readLine()) != null)
        {
            String[] words = line.trim().split("\\s+");
            try
            {
                switch (words[0])
                {
                // A blank line splits to a single empty word; continue goes on to the next line
                // and skips the idle and printing below.
                case "": continue;
                case "pause": controller.pause(); break;
                case "resume": controller.resume(); break;
                case "stop": controller.stop(); break;
                case "restart": controller.restart(); break;
                default: call(words);
                }
            }
            catch (Exception e)
            {
                System.out.println(words[0] + " failed: " + e);
            }
            // Idling after each command lets posted callbacks run before the results are printed.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            // Prints and removes every activity the command started.
            while ((started = shadowOf(controller.get()).getNextStartedActivity()) != null)
            {
                System.out.println("started activity: " + started.getAction() + " " + started.getData());
            }
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (; dialogsSeen < dialogs.size(); dialogsSeen++)
            {
                AlertDialog dialog = (AlertDialog) dialogs.get(dialogsSeen);
                System.out.println("dialog shown: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            }
        }
    }

    private static void call(String[] words) throws Exception
    {
        for (Method method : WalkeyTalkey.class.getMethods())
        {
            Class<?>[] types = method.getParameterTypes();
            int count = types.length;
            for (Class<?> type : types)
            {
                // An OpenFeintHighScore takes two words, id and score, so it counts twice toward
                // the expected word count.
                count += type == OpenFeintHighScore.class ? 1 : 0;
            }
            // The first public method with the right name and word count wins, e.g.
            // "callSF_openfeint_set_new_highscore lb1 1200" has one parameter that counts as two
            // words and matches two words.
            if (!method.getName().equals(words[0]) || count != words.length - 1)
            {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0, word = 1; i < types.length; i++)
            {
                if (types[i] == int.class)
                {
                    args[i] = Integer.parseInt(words[word++]);
                }
                else if (types[i] == boolean.class)
                {
                    // Any word other than "true", ignoring case, gives false.
                    args[i] = Boolean.parseBoolean(words[word++]);
                }
                else if (types[i] == OpenFeintHighScore.class)
                {
                    OpenFeintHighScore score = new OpenFeintHighScore();
                    score.id = words[word++];
                    score.score = Integer.parseInt(words[word++]);
                    args[i] = score;
                }
                else
                {
                    // Any other parameter type receives the word as a String.
                    args[i] = words[word++];
                }
            }
            // WalkeyTalkey.I() supplies the object the game calls.
            Object result = method.invoke(WalkeyTalkey.I(), args);
            System.out.println(words[0] + (method.getReturnType() == void.class ? " done" : " returned " + result));
            return;
        }
        System.out.println("unknown call: " + String.join(" ", words));
    }
}
