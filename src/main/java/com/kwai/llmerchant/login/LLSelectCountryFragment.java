/*
 * Shows a searchable country picker. onViewCreated wires the back button, the system back key, the
 * search box and its clear button, while the list, its adapter and the letter side bar are only
 * set up in onAnimationEnd, once the enter animation finishes. The country list loads in the
 * background and lands on the main thread. Each text change filters allCountries by name or pinyin
 * into the adapter, keeping lastFilter and filteredCountries so a longer query only narrows the
 * previous result. Leaving always goes through Companion.exitCountryPage, and onDestroyView
 * disposes the pending load.
 */
package com.kwai.llmerchant.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ListView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.specific.sidebar.SideBarLayout;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.section.SectionAdapter;

import backpress.BackPressedCallback;

import check.ActivityChecker;

import app.login.CountryListConsumer;
import app.login.CountryListLoader;
import country.CountryListScrollListener;
import app.login.CountrySideBarListener;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.JvmStatic;

import app.login2.LoginViewModel;
import app.login2.PinyinEntry;
import app.util3.RxDisposableUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import route.RouteDefinition;

import kotlin.text.Regex;

import util.ActivityUtils;

import watcher.SearchTextWatcher;

/**
 * Registers itself as the listener of its own enter animation, so list setup runs after the
 * slide-in rather than during it.
 */
public class LLSelectCountryFragment extends BaseFragment implements Animation.AnimationListener {
    /**
     * A single static instance that the click and back handlers call to close the page.
     */
    public static final Companion companion = new Companion();
  public static final Regex upperCasePattern = new Regex("[A-Z]");
  public static final Regex lowerCasePattern = new Regex("[a-z]");

  public ListView countryListView;
  public View clearButton;
  public EditText searchEditor;
  /**
   * The unfiltered list, and the list the adapter falls back to when the search box is emptied.
   */
  public ArrayList<PinyinEntry> allCountries;
  /**
   * Set together with lastFilter: both are null while the query is empty, and both hold the latest
   * non-empty query and its matches otherwise.
   */
  public ArrayList<PinyinEntry> filteredCountries;

  public String lastFilter;
  public SideBarLayout sideBarLayout;
  public SectionAdapter countryAdapter;
  public LoginViewModel viewModel;
  /**
   * Held so onDestroyView can stop the load from reaching this fragment after its view is gone.
   */
  private Disposable countryDisposable;

  public LLSelectCountryFragment() {
    super();
  }

  /**
   * Runs setup once per enter: either as the listener of the enter animation or called directly
   * with null from onCreateAnimation when no animation could be loaded. Each early return is taken
   * when the PatchProxy call reports it handled that step.
   */
  public void onAnimationEnd(@Nullable Animation animation) {
    if (PatchProxy.applyVoidOneRefs(animation, this, LLSelectCountryFragment.class, "4")) {
      return;
    }
    if (!PatchProxy.applyVoid(this, LLSelectCountryFragment.class, "5")) {
      // Loading runs on the io scheduler and results are delivered on the main scheduler. Errors
      // go to an empty consumer, so a failed load leaves the list as it is.
      countryDisposable = Observable.create(new CountryListLoader<>(this)).subscribeOn(RouteDefinition.ioScheduler).observeOn(RouteDefinition.mainScheduler).subscribe(new CountryListConsumer(this), Functions.emptyConsumer());
      // The adapter starts with no items and is only filled by the loader and later by the search
      // watcher.
      countryAdapter = new SectionAdapter(getContext(), null);
      View view = getView();
      // getView() can be null if the view was already torn down, in which case none of the list
      // listeners are attached.
      countryListView = view != null ? ((ListView) view.findViewById(R.id.lv_country_list)) : null;
      ListView listView = countryListView;
      if (listView != null) {
        listView.setAdapter(countryAdapter);
      }
      ListView itemClickListView = countryListView;
      if (itemClickListView != null) {
        itemClickListView.setOnItemClickListener(new CountryItemClickListener(this));
      }
      ListView scrollListView = countryListView;
      if (scrollListView != null) {
        scrollListView.setOnScrollListener(new CountryListScrollListener(this));
      }
    }
    if (PatchProxy.applyVoid(this, LLSelectCountryFragment.class, "6")) {
      return;
    }
    // Side bar index letters A to Z
    ArrayList sideBarLetters = new ArrayList();
    int letterCode = 65;
    for (int letterIndex = 0; letterIndex < 26; letterIndex++) {
      // The char cast turns each code into one letter, so 26 passes add "A" through "Z" in order.
      sideBarLetters.add(String.valueOf((char) letterCode));
      letterCode = (char) (letterCode + 1);
    }
    View fragmentView = getView();
    sideBarLayout = fragmentView != null ? ((SideBarLayout) fragmentView.findViewById(R.id.side_bar_layout)) : null;
    SideBarLayout sideBarLayout = this.sideBarLayout;
    if (sideBarLayout != null) {
      sideBarLayout.setLetters(sideBarLetters, new HashMap());
    }
    SideBarLayout highlightSideBar = this.sideBarLayout;
    if (highlightSideBar != null) {
      // Starts with the first letter, "A", highlighted.
      highlightSideBar.setCurrentLetter((String) sideBarLetters.get(0));
    }
    SideBarLayout listenerSideBar = this.sideBarLayout;
    if (listenerSideBar != null) {
      listenerSideBar.setOnLetterSelectedListener(new CountrySideBarListener(this));
    }
  }

  public void onAnimationRepeat(@Nullable Animation animation) {
  }

  public void onAnimationStart(@Nullable Animation animation) {
  }

  /**
   * Called after onCreateView inflates the layout. Everything here only wires listeners, so it is
   * safe to run before the countries have loaded.
   */
  public void onViewCreated(@NotNull View createdView, @Nullable Bundle bundle) {
    if (PatchProxy.applyVoidTwoRefs(createdView, bundle, this, LLSelectCountryFragment.class, "2")) {
      return;
    }
    super.onViewCreated(createdView, bundle);
    FragmentActivity activity = getActivity();
    if (activity != null) {
      // Scoped to the activity, so the same LoginViewModel instance is shared with other fragments
      // of that activity.
      viewModel = new ViewModelProvider(activity).get(LoginViewModel.class);
    }
    createdView.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
        public final void onClick(View clickedView) {
            if (PatchProxy.applyVoidOneRefs(clickedView, this, getClass(), "1")) {
                return;
            }
            LLSelectCountryFragment.this.companion.exitCountryPage(LLSelectCountryFragment.this.getActivity());
        }
    });
    final ComponentActivity componentActivity = getActivity();
    if (componentActivity != null){
      OnBackPressedDispatcher onBackPressedDispatcher = componentActivity.getOnBackPressedDispatcher();
      if (onBackPressedDispatcher != null) {
        // Registered with this fragment as lifecycle owner, so it is only active while the
        // fragment is started and is dropped when the fragment is destroyed.
        onBackPressedDispatcher.addCallback(this, new BackPressedCallback(true) {
          @Override
          public void handleBackPressed() {
            if (PatchProxy.applyVoid(this, getClass(), "1")) {
              return;
            }
            EditText editText = LLSelectCountryFragment.this.searchEditor;
            if (editText != null) {
              // Clearing the text first fires the search watcher, which restores the full list and
              // the side bar before the page closes.
              editText.setText("");
            }
            LLSelectCountryFragment.companion.exitCountryPage(LLSelectCountryFragment.this.getActivity());
            // Unregisters the callback after the first use so later back presses reach other
            // handlers.
            remove();
          }
        });
      }
    }

    clearButton = createdView.findViewById(R.id.clear_button);
    EditText editText = (EditText) createdView.findViewById(R.id.editor);
    searchEditor = editText;
    if (editText != null) {
      editText.addTextChangedListener(new SearchTextWatcher() {
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
              if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoidFourRefs(charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count), this, getClass(), "1")) {
                  return;
              }
              LLSelectCountryFragment hostFragment = LLSelectCountryFragment.this;
              String filterText = charSequence.toString();
              // Runs the filter unless the PatchProxy hook for "8" reports it handled the call.
              // Either way, the visibility updates below still run.
              if (!PatchProxy.applyVoidOneRefs(filterText, hostFragment, LLSelectCountryFragment.class, "8")) {
                  ArrayList<PinyinEntry> matchingCountries = new ArrayList<>();
                  // An empty query shows allCountries again and forgets the last result, so the
                  // next query searches everything.
                  if (TextUtils.isEmpty(filterText)) {
                      matchingCountries = hostFragment.allCountries;
                      hostFragment.lastFilter = null;
                      hostFragment.filteredCountries = null;
                  } else {
                      ArrayList<PinyinEntry> searchSource = hostFragment.allCountries;
                      String previousFilter = hostFragment.lastFilter;
                      // A filter that extends the last one only needs to search the last result
                      if (previousFilter != null) {
                          if (filterText.startsWith(previousFilter)) {
                              ArrayList<PinyinEntry> lastResults = hostFragment.filteredCountries;
                              if (lastResults != null) {
                                  searchSource = lastResults;
                              }
                          }
                      }
                      if (searchSource != null) {
                          Iterator<PinyinEntry> entryIterator = searchSource.iterator();
                          while (entryIterator.hasNext()) {
                              PinyinEntry pinyinEntry = entryIterator.next();
                              String entryName = pinyinEntry != null ? pinyinEntry.name : null;
                              String entryPinyin;
                              // Matching is a case-sensitive substring test on either the name or
                              // the pinyin. For example, after "ch" a query of "chi" searches only
                              // the "ch" matches, while "c" does not start with "ch" and so
                              // searches allCountries again.
                              if ((entryName != null && entryName.contains(filterText)) || (pinyinEntry != null && (entryPinyin = pinyinEntry.pinyin) != null && entryPinyin.contains(filterText))) {
                                  matchingCountries.add(pinyinEntry);
                              }
                          }
                      }

                      // Stored even when allCountries is still null, in which case an empty result
                      // is cached for this query.
                      hostFragment.lastFilter = filterText;
                      hostFragment.filteredCountries = matchingCountries;
                  }
                  SectionAdapter adapter = hostFragment.countryAdapter;
                  if (adapter != null) {
                      adapter.setItems(matchingCountries);
                  }
              }
              // A non-empty query shows the clear button (0 is View.VISIBLE) and hides the side
              // bar (8 is View.GONE), since letter jumps make no sense in a filtered list. An
              // empty one hides the button with 4 (INVISIBLE) and shows the bar.
              if (charSequence.toString().length() > 0) {
                  ActivityUtils.setViewVisibility(LLSelectCountryFragment.this.clearButton, 0, true);
                  ActivityUtils.setViewVisibility(LLSelectCountryFragment.this.sideBarLayout, 8, true);
                  return;
              }
              ActivityUtils.setViewVisibility(LLSelectCountryFragment.this.clearButton, 4, true);
              ActivityUtils.setViewVisibility(LLSelectCountryFragment.this.sideBarLayout, 0, true);
          }
      });
    }
    View clearButtonView = clearButton;
    if (clearButtonView != null) {
      clearButtonView.setOnClickListener(new View.OnClickListener() {
          public final void onClick(View clickedClearButton) {
              if (PatchProxy.applyVoidOneRefs(clickedClearButton, this, getClass(), "1")) {
                  return;
              }
              EditText editText = LLSelectCountryFragment.this.searchEditor;
              if (editText != null) {
                  // Emptying the editor goes through the watcher, which resets the list and
                  // visibility.
                  editText.setText("");
              }
          }
      });
    }
  }

  @Override
  @Nullable
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    if (PatchProxy.isSupport(LLSelectCountryFragment.class)) {
      Object applyThreeRefs = PatchProxy.applyThreeRefs(Integer.valueOf(transit), Boolean.valueOf(enter), Integer.valueOf(nextAnim), this, LLSelectCountryFragment.class, "3");
      if (applyThreeRefs != PatchProxyResult.class) {
        return (Animation) applyThreeRefs;
      }
    }
    try {
      // nextAnim is the animation resource for this transition. When none is set it is 0, loading
      // throws, and the catch runs setup at once.
      Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
      // Only the enter animation gets the listener, so the exit animation never runs setup again.
      if (enter) {
        loadAnimation.setAnimationListener(this);
      }
      return loadAnimation;
    } catch (Exception unused) {
      // The fallback also runs setup immediately, but only on enter, so a failed exit animation
      // does nothing extra.
      if (enter) {
        onAnimationEnd(null);
      }
      return super.onCreateAnimation(transit, enter, nextAnim);
    }
  }

  @Override
  public void onDestroyView() {
    // Done before the super call so no load result arrives on a fragment without a view.
    RxDisposableUtils.disposeQuietly(countryDisposable);
    super.onDestroyView();
  }

  @Override
  public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    Object applyThreeRefs = PatchProxy.applyThreeRefs(layoutInflater, viewGroup, bundle, this, LLSelectCountryFragment.class, "1");
    // Inflated with attachToRoot false because the fragment manager attaches the returned view
    // itself.
    return applyThreeRefs != PatchProxyResult.class ? (View) applyThreeRefs : layoutInflater.inflate(R.layout.ll_select_country_fragment, viewGroup, false);
  }
    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        public final void exitCountryPage(@Nullable FragmentActivity activity) {
            if (PatchProxy.applyVoidOneRefs(activity, this, Companion.class, "1")) {
                return;
            }
            // Does nothing for a null or invalid activity, or when no fragment with the tag is
            // found. The tag must match the one used when this page was added.
            if (activity != null && !ActivityChecker.isActivityInvalid(activity)) {
                ActivityUtils.hideKeyboard(activity);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("LLSelectCountryFragment");
                if (findFragmentByTag != null) {
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    beginTransaction.setCustomAnimations(R.anim.country_picker_enter, R.anim.country_picker_exit);
                    // commitAllowingStateLoss lets the removal proceed even after the activity
                    // saved its state, and popBackStack then also pops the top back stack entry.
                    beginTransaction.remove(findFragmentByTag).commitAllowingStateLoss();
                    supportFragmentManager.popBackStack();
                }
            }
        }

    }
}
