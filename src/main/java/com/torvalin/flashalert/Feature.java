/*
 * Drives a feedback screen that shows either a feature-request panel or a problem-report panel,
 * and reports each option the user picks to the FlurryAgent and Amplitude analytics libraries.
 * onScreenLoad picks the panel from a session value and wires the back image. onClickEvent then
 * handles each click passed to it: option buttons toggle their selected state and log only when
 * they turn on. The two submit buttons hide their panel and reveal BUTTON22 for going back, and
 * the two "other" buttons store session values and push the webview screen. One inflated view is
 * kept through getV/setV and reused across view recreation.
 */
package com.torvalin.flashalert;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.amplitude.api.Amplitude;
import com.configureit.citapp.BaseFragment;
import com.configureit.gesture.CITGesture;
import com.configureit.screennavigation.CITCoreActivity;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Feature extends BaseFragment
{
    TranslateAnimation animate;
    TranslateAnimation animate1;
    TranslateAnimation animate2;
    LottieAnimationView lottieAnimationView;
    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
    /**
     * Log tag taken from the runtime class, so a subclass would log under its own class name
     * rather than "Feature".
     */
    final String TAG = getClass().getName();
    private final String TAG1 = "Feature";
    View mainView;
    /**
     * Set only in _onAttach. onScreenLoad and the submit cases of onClickEvent read resources and
     * show Toasts through it, so those paths rely on the fragment having been attached first.
     */
    private Context mContext;
    private TextView mDisplayDate;
    private DatePickerDialog.OnDateSetListener mDateSetListener;

    /**
     * Both onAttach overloads route to _onAttach, so mContext is set whichever one the platform
     * calls. If both run for the same attach, the second simply assigns the same object again.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        _onAttach(activity);
    }

    @Override
    public void onAttach(Context activity)
    {
        super.onAttach(activity);
        _onAttach(activity);
    }

    private void _onAttach(Context activity)
    {
        mContext = activity;
    }

    /**
     * The kept view is fetched and then removed from its parent after the superclass call. A View
     * that still has a parent cannot be added to another container, so without this the reuse
     * branch in onCreateView would fail when the screen is shown again.
     */
    @Override
    public void onDestroyView()
    {
        mainView = getV();
        super.onDestroyView();
        if (mainView != null)
        {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null)
            {
                parent.removeView(mainView);
            }
        }
    }

    /**
     * Inflates the layout only when no view has been stored yet; later calls return the same
     * stored instance. This keeps control state, such as which option buttons are selected, across
     * view recreation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        mainView = getV();
        if (mainView == null)
        {
            // attachToRoot is false because the caller adds the returned view to the container.
            // Passing true would attach it here and return the container instead of the layout
            // root.
            mainView = inflater.inflate(R.layout.feature, container, false);
            setV(mainView);
        } else
        {
            // Already created so re-use the same view
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null)
            {
                parent.removeView(mainView);
            }
        }
        return mainView;
    }


    /**
     * Runs after the view exists, so mainView is non-null for the lookups below. The session value
     * under "webview" decides the panel. "problem", in any letter case, hides Feature_Request,
     * shows Problem and relabels LABEL14 from a string resource. Any other value, including the
     * "webview" default passed here, leaves the layout as inflated. The back image is then given a
     * gesture listener.
     */
    @Override
    public void onScreenLoad()
    {
        super.onScreenLoad();
        FlurryAgent.logEvent("Feature -Screen Loaded");
        Log.d(TAG, "Feature - Screen Loaded");
        // BUTTON19 and BUTTON191 save "feature" under this same key name, which is not "problem",
        // so that value would select the feature-request panel.
        String session = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "webview");
        if (session.equalsIgnoreCase("problem"))
        {
            mainView.findViewById(R.id.Feature_Request).setVisibility(View.GONE);
            mainView.findViewById(R.id.Problem).setVisibility(View.VISIBLE);
            changeObjectProperty(R.id.LABEL14, ConfigTags.PROPERTY_TYPE.VALUE, mContext.getResources().getString(R.string.sidepanel_label6_text));
        }
        // findControlByID works with the control's string id, so the image is reached by its
        // configured name rather than through a resource id.
        View v = (View) findControlByID("IMAGE_VIEW2").getControlAsObject();
        // A single-finger tap is handled like BUTTON22: onBack is called with the same arguments,
        // and only the analytics event name differs ("Feature - Back" here, "Feature - Go Back"
        // there).
        v.setOnTouchListener(new CITGesture(getCitCoreActivity())
        {
            @Override
            public void singleFingerTap(View v)
            {
                Feature.this.onBack("", false, true);
                FlurryAgent.logEvent("Feature - Back");
            }
        });
    }

    @Override
    public void onViewWillAppear()
    {
        super.onViewWillAppear();
        FlurryAgent.logEvent("Feature -Screen Viewed");
    }

    @Override
    public void onViewDidAppear()
    {
        super.onViewDidAppear();

    }

    @Override
    public void onViewWillDisAppear()
    {
        super.onViewWillDisAppear();
    }

    /**
     * Load events are dispatched only for controls that are currently visible. Input parameters
     * are stored before the switch so a handler can read them. The only id handled is
     * MAIN_VIEW_home, the one control for which isControlLoadEventConfigured returns true.
     */
    @Override
    public void onLoad(String controlID, int id, ArrayList<Object> input)
    {
        super.onLoad(controlID, id, input);
        View v = (View) findControlByID(controlID).getControlAsObject();

        if (v.getVisibility() == View.VISIBLE)
        {
            setInputParams(input);
            switch (id)
            {
                case R.id.MAIN_VIEW_home:
                    handleMainViewLoadevent();
                    break;
            }
        }

    }


    /**
     * Hook for the MAIN_VIEW_home load event; it currently has no body, so that load has no effect
     * beyond the superclass onLoad.
     */
    public void handleMainViewLoadevent()
    {
    }

    /**
     * Input parameters are stored and the soft keyboard is hidden before any case runs, so this
     * happens for every click, including ids that no case matches. Most cases are toggles: a click
     * on a selected button only deselects it, and a click on an unselected one selects it and logs
     * the event. For example, select, deselect and select again on BUTTON7 logs "Movie" twice and
     * never logs the deselection.
     */
    @Override
    public void onClickEvent(CITControl citControl, int id, View clickon, ArrayList<Object> input)
    {
        setInputParams(input);
        hideSoftKeyboard(clickon);
        switch (id)
        {
            case R.id.BUTTON7:
                // Selection state lives on the button view itself, so it persists as long as the
                // reused mainView does.
                if (mainView.findViewById(R.id.BUTTON7).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON7).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON7).setSelected(true);
                    // FlurryAgent receives the option as a "Feedback" entry in a string map under
                    // the shared event name "Webview - Feedback".
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("Feedback", "Movie");
                    FlurryAgent.logEvent("Webview - Feedback", map1);
                    // JSONObject.put declares the checked JSONException, so the try is required to
                    // compile. With a constant key and a String value this put does not throw, so
                    // the catch only prints.
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "Movie");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    // Amplitude gets the same event name and "Feedback" value as FlurryAgent, as a
                    // JSON property object.
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;

            // BUTTON8 through BUTTON15, BUTTON17 and BUTTON18 repeat the BUTTON7 toggle, each with
            // its own "Feedback" label. Adding an option means copying this block with a new id
            // and label.
            case R.id.BUTTON8:
                if (mainView.findViewById(R.id.BUTTON8).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON8).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON8).setSelected(true);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("Feedback", "Spot Difference");
                    FlurryAgent.logEvent("Webview - Feedback", map1);
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "Spot Difference");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;
            case R.id.BUTTON9:
                if (mainView.findViewById(R.id.BUTTON9).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON9).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON9).setSelected(true);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("Feedback", "Emotional");
                    FlurryAgent.logEvent("Webview - Feedback", map1);
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "Emotional");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;
            case R.id.BUTTON10:
                if (mainView.findViewById(R.id.BUTTON10).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON10).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON10).setSelected(true);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("Feedback", "Boomer");
                    FlurryAgent.logEvent("Webview - Feedback", map1);
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "Boomer");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;
            case R.id.BUTTON11:
                if (mainView.findViewById(R.id.BUTTON11).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON11).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON11).setSelected(true);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("Feedback", "Spendthrift");
                    FlurryAgent.logEvent("Webview - Feedback", map1);
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "Spendthrift");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;
            case R.id.BUTTON12:
                if (mainView.findViewById(R.id.BUTTON12).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON12).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON12).setSelected(true);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("Feedback", "EatDelete");
                    FlurryAgent.logEvent("Webview - Feedback", map1);
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "EatDelete");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;
            case R.id.BUTTON13:
                if (mainView.findViewById(R.id.BUTTON13).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON13).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON13).setSelected(true);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("Feedback", "Competitive");
                    FlurryAgent.logEvent("Webview - Feedback", map1);
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "Competitive");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;
            case R.id.BUTTON14:
                if (mainView.findViewById(R.id.BUTTON14).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON14).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON14).setSelected(true);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("Feedback", "Pizza");
                    FlurryAgent.logEvent("Webview - Feedback", map1);
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "Pizza");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;
            case R.id.BUTTON15:
                if (mainView.findViewById(R.id.BUTTON15).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON15).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON15).setSelected(true);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("Feedback", "Slang");
                    FlurryAgent.logEvent("Webview - Feedback", map1);
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "Slang");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;
            // Submit for the feature-request panel. It hides the whole panel and unhides BUTTON22
            // by setting its HIDDEN property to "0". The selected options are not read here; they
            // were already logged one by one as they were turned on. The submit event itself
            // carries no parameters.
            case R.id.BUTTON16:
                mainView.findViewById(R.id.Feature_Request).setVisibility(View.GONE);
                changeObjectProperty(R.id.BUTTON22, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                Toast.makeText(mContext, mContext.getResources().getString(R.string.feedback_submit), Toast.LENGTH_LONG).show();
                FlurryAgent.logEvent("Webview - Feedback - Submit");
                break;
            case R.id.BUTTON17:
                if (mainView.findViewById(R.id.BUTTON17).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON17).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON17).setSelected(true);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("Feedback", "Saver");
                    FlurryAgent.logEvent("Webview - Feedback", map1);
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "Saver");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;
            case R.id.BUTTON18:
                if (mainView.findViewById(R.id.BUTTON18).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON18).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON18).setSelected(true);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("Feedback", "Quotes");
                    FlurryAgent.logEvent("Webview - Feedback", map1);
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "Quotes");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;
            // Unlike the other feature options, FlurryAgent gets the option inside the event name
            // ("Webview - Feedback - Cat") with no parameter map. Amplitude still uses the shared
            // event name with a "Feedback" property.
            case R.id.BUTTON20:
                if (mainView.findViewById(R.id.BUTTON20).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON20).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON20).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - Cat");
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "Cat");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Feedback", params);
                }
                break;
            // Problem-panel counterpart of BUTTON16: it hides Problem instead of Feature_Request,
            // reveals the same BUTTON22 and shows the same toast text, with a different event
            // name.
            case R.id.BUTTON21:
                mainView.findViewById(R.id.Problem).setVisibility(View.GONE);
                changeObjectProperty(R.id.BUTTON22, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                Toast.makeText(mContext, mContext.getResources().getString(R.string.feedback_submit), Toast.LENGTH_LONG).show();
                FlurryAgent.logEvent("Webview - Problem - Submit");
                break;
            // Leaves the screen with the same onBack arguments as the back-image gesture in
            // onScreenLoad.
            case R.id.BUTTON22:
                onBack("", false, true);
                FlurryAgent.logEvent("Feature - Go Back");
                break;
            // Saves "feature" under "webview" and "0" under "language1" in the session, then
            // pushes the webview screen. Both values are written before redirect is called.
            case R.id.BUTTON19:
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "feature", true);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language1", "0", true);
                redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);
                FlurryAgent.logEvent("Webview - Feedback - Other");
                break;
            // Problem-panel options follow the toggle pattern, but FlurryAgent gets the reason in
            // the event name, and Amplitude gets "Webview - Problem" with a snake_case "Feedback"
            // value ("difficult_questions" here).
            case R.id.BUTTON141:
                if (mainView.findViewById(R.id.BUTTON141).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON141).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON141).setSelected(true);
                    FlurryAgent.logEvent("Webview - Problem - MoreQuiz");
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "difficult_questions");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Problem", params);
                }
                break;
            // Same problem toggle as BUTTON141, with the reason "poor_result".
            case R.id.BUTTON151:
                if (mainView.findViewById(R.id.BUTTON151).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON151).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON151).setSelected(true);
                    FlurryAgent.logEvent("Webview - Problem - PoorResult");
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "poor_result");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Problem", params);
                }
                break;
            // Same problem toggle, with the reason "boring_questions".
            case R.id.BUTTON181:
                if (mainView.findViewById(R.id.BUTTON181).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON181).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON181).setSelected(true);
                    FlurryAgent.logEvent("Webview - Problem - Boring");
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "boring_questions");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Problem", params);
                }
                break;
            // Same session writes and redirect as BUTTON19. It also stores "feature" under
            // "webview" even though it is reached from the problem panel; only the analytics event
            // name differs.
            case R.id.BUTTON191:
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "feature", true);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language1", "0", true);
                redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);
                FlurryAgent.logEvent("Webview - Problem - Other");
                break;
            // Same problem toggle, with the reason "cant_see".
            case R.id.BUTTON26:
                if (mainView.findViewById(R.id.BUTTON26).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON26).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON26).setSelected(true);
                    FlurryAgent.logEvent("Webview - Problem - Cant See");
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "cant_see");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Problem", params);
                }
                break;
            // Same problem toggle, with the reason "need_more_levels".
            case R.id.BUTTON71:
                if (mainView.findViewById(R.id.BUTTON71).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON71).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON71).setSelected(true);
                    FlurryAgent.logEvent("Webview - Problem - MoreLevel");
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "need_more_levels");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Problem", params);
                }
                break;
            // Same problem toggle, with the reason "too_easy".
            case R.id.BUTTON91:
                if (mainView.findViewById(R.id.BUTTON91).isSelected())
                {
                    mainView.findViewById(R.id.BUTTON91).setSelected(false);
                } else
                {
                    mainView.findViewById(R.id.BUTTON91).setSelected(true);
                    FlurryAgent.logEvent("Webview - Problem - too_easy");
                    JSONObject params = new JSONObject();
                    try
                    {
                        params.put("Feedback", "too_easy");
                    } catch (JSONException e)
                    {
                        System.err.println("Invalid JSON");
                        e.printStackTrace();
                    }
                    Amplitude.getInstance().logEvent("Webview - Problem", params);
                }
                break;


        }


    }

    /**
     * Turns on load events per control. The comparison ignores case and returns true only for
     * MAIN_VIEW_home, which matches the single case in onLoad. Any other id returns false, and so
     * does null, because equalsIgnoreCase returns false for a null argument.
     */
    @Override
    public boolean isControlLoadEventConfigured(String controlID)
    {

        /**
         * To handle events on a given control make this method to return true
         * and write the handling code on onLoad method
         */
        if ("MAIN_VIEW_home".equalsIgnoreCase(controlID))
        {
            return true;

        } else
        {
            return false;
        }
    }
}
