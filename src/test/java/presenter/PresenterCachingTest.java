/*
 * Tests how GamePresenter, SimulationPresenter, RestPresenter and StaffPresenter deal with an
 * answer that arrives between detachView and the next attachView and start, and how long they keep
 * it. Each test builds a presenter on a hand-written source whose Single results it controls,
 * often a SingleSubject that the test completes at a chosen moment, and counts how often the
 * source is asked. Views are dynamic proxies that write each call as text into the shared shown
 * list. shown() drains that list, so each assertion covers only the calls made since the previous
 * check. Games is set up before every test and torn down after it.
 */
package presenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.game.event.EventOutcome;
import app.game.event.EventPojo;
import app.sources.ControlSource;
import app.sources.EventSource;
import app.sources.TeamSource;
import eu.ralberex.tennisplayerbeta.Games;
import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;
import model.StaffItem;
import results.ResultsData;
import views.GameView;
import views.RestView;
import views.SimulationView;
import views.StaffView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the presenters do with an answer that arrives while their screen is away (between onStop
 * and the next onStart), and with what they have kept.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterCachingTest {

    /**
     * Shared by every proxy view; filled in call order and emptied by shown().
     */
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() {
        Games.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Games.tearDown();
    }

    /** A view that notes each call as "method arg..." (objects other than numbers and text by class). */
    private <V> V view(Class<V> type, Runnable onSimulateWeek) {
        // The handler returns null for every call, which fits the void view methods these tests
        // drive.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            // args is null for a method with no parameters, hence the empty array.
            for (Object arg : args == null ? new Object[0] : args) {
                boolean plain = arg instanceof Number || arg instanceof Boolean || arg instanceof String;
                // Example: setContinueEnabled(true) is noted as "setContinueEnabled true", and
                // showStaff with a singleton list as "showStaff SingletonList", the simple name of
                // the list's class.
                call.append(' ').append(plain ? arg : arg.getClass().getSimpleName());
            }
            shown.add(call.toString());
            // The RestPresenter test uses this hook to call setState when the view is told
            // simulateWeek; other tests pass null and rely on that method not being called.
            if (method.getName().equals("simulateWeek")) {
                onSimulateWeek.run();
            }
            return null;
        }));
    }

    /** Returns what the view was told since the last call, and forgets it. */
    private List<String> shown() {
        // Games.idle() comes before the copy, so anything it lets run is counted in this result
        // rather than the next.
        Games.idle();
        List<String> copy = new ArrayList<>(shown);
        shown.clear();
        return copy;
    }

    @Test
    public void gamePresenterShowsAKeptAnswerOnceThenAsksAgain() {
        // One-element arrays let the lambdas change a count, since a lambda cannot assign a local
        // variable.
        int[] queries = {0};
        SingleSubject<Boolean> answer = SingleSubject.create();
        GamePresenter presenter = new GamePresenter(() -> {
            queries[0]++;
            return answer;
        });
        GameView view = view(GameView.class, null);

        presenter.attachView(view);
        presenter.start(true);
        presenter.detachView();
        // The answer lands while detached, so the view hears nothing and the presenter has to keep
        // it.
        answer.onSuccess(true);
        assertEquals(Collections.emptyList(), shown());

        presenter.attachView(view);
        presenter.start(false);
        // The kept true is shown on the next start without a new query, so the source has still
        // been asked only once.
        assertEquals(Arrays.asList("setContinueEnabled true"), shown());
        assertEquals(1, queries[0]);

        // Nothing is kept now, so start queries again; answer has already succeeded, so the new
        // subscriber gets true again.
        presenter.start(false);
        assertEquals(2, queries[0]);
        assertEquals(Arrays.asList("setContinueEnabled true"), shown());
    }

    @Test
    public void simulationPresenterPlaysTheWeekOnceAndReplaysItsResultUntilDestroyed() {
        int[] simulations = {0};
        SingleSubject<ResultsData> season = SingleSubject.create();
        EventPojo offer = new EventPojo(3, "Sponsor", "a racket maker", "8000", "3000", "0", "0", 0, 0, 1f);
        EventPojo[] next = {offer};
        List<EventPojo> accepted = new ArrayList<>();
        EventOutcome outcome = new EventOutcome("Sponsor", "a racket maker", true, false, true, false, 0, 4000, 0);
        ResultsData week = new ResultsData();
        SimulationPresenter presenter = new SimulationPresenter(new TeamSource() {
            public Single getSavedTeam(EventPojo team) {
                accepted.add(team);
                return Single.just(outcome);
            }

            public Single simulateSeason(int age, int weekNumber, int fatigue, int tournament) {
                simulations[0]++;
                return season;
            }

            public Single getNextTeam() {
                return Single.just(next[0]);
            }
        });
        SimulationView view = view(SimulationView.class, null);

        presenter.attachView(view);
        presenter.start(true);
        // A second simulate for the same week starts no second simulateSeason and adds no view
        // call; the first two calls come from start(true) and the first simulate.
        presenter.simulate(18, 1, 0, 3);
        presenter.simulate(18, 1, 0, 3);
        assertEquals(Arrays.asList("simulateTournaments", "showProgressDialog"), shown());
        assertEquals(1, simulations[0]);

        presenter.detachView();
        // The season finishes while detached; the result is held until the screen returns.
        season.onSuccess(week);
        assertEquals(Collections.emptyList(), shown());
        presenter.attachView(view);
        presenter.start(false);
        presenter.simulate(18, 1, 0, 3);
        // start replays the kept result, and a further simulate for the same week replays it again
        // instead of simulating, so simulations stays at 1.
        assertEquals(Arrays.asList("showResults ResultsData", "showResults ResultsData"), shown());
        assertEquals(1, simulations[0]);

        // An offer is kept when the next draw brings none; accepting applies the kept one.
        presenter.loadEvents();
        assertEquals(Arrays.asList("showInfoDialog EventPojo"), shown());
        next[0] = new EventPojo(-1, null, null, null, null, null, null, -1, -1, -1f);
        presenter.loadEvents();
        // The draw without an offer closes the screen, yet the earlier offer stays kept.
        assertEquals(Arrays.asList("closeScreen"), shown());
        presenter.loadOption();
        assertEquals(Arrays.asList("showCardDialog EventOutcome"), shown());
        // getSavedTeam received the first offer, not the empty draw that followed it.
        assertEquals(Arrays.asList(offer), accepted);

        presenter.destroy();
        presenter.start(false);
        // destroy drops the kept week, so start shows only simulateTournaments and no results.
        assertEquals(Arrays.asList("simulateTournaments"), shown());
    }

    @Test
    public void aWeekThatFailedToPlayCanBePlayedAgain() {
        int[] simulations = {0};
        SimulationPresenter simulation = new SimulationPresenter(new TeamSource() {
            public Single getSavedTeam(EventPojo team) {
                return Single.never();
            }

            public Single simulateSeason(int age, int weekNumber, int fatigue, int tournament) {
                // The first call fails with "disk full"; every later call succeeds.
                return ++simulations[0] == 1 ? Single.error(new IllegalStateException("disk full")) : Single.just(new ResultsData());
            }

            public Single getNextTeam() {
                return Single.never();
            }
        });
        simulation.attachView(view(SimulationView.class, null));
        simulation.simulate(18, 1, 0, 3);
        // The failure reaches the view as showError with its message, and the week is not kept as
        // played.
        assertEquals(Arrays.asList("showProgressDialog", "showError disk full"), shown());
        simulation.simulate(18, 1, 0, 3);
        // The same week can therefore be simulated again, and this time it shows results.
        assertEquals(Arrays.asList("showProgressDialog", "showResults ResultsData"), shown());

        StaffPresenter staff = new StaffPresenter(new ControlSource() {
            public Single getAttributes() {
                return Single.just(new int[]{0, 5000, 1000, 1, 18, 0});
            }

            public Single getIds() {
                return Single.just(Collections.singletonList(new StaffItem(1, "Hitting partner", 5, 15, 500)));
            }

            public Single simulateGames(int startWeek, int age) {
                return Single.error(new IllegalStateException("disk full"));
            }

            public void updateWeek(int exp, int cost) {
            }
        });
        staff.attachView(view(StaffView.class, null));
        staff.start(true);
        // Drains the calls from the first start, so the next check sees only what the hire causes.
        shown();
        staff.hireStaff(0);
        // Hiring item 0 shows cash 4500, which is 5000 less the item's 500, before simulateGames
        // fails with showError.
        assertEquals(Arrays.asList("setCash 4500", "showSimulatingProgress", "showError disk full"), shown());
        staff.start(false);
        // After the failure a start loads as usual: the staff list, showGame with week 1, cash
        // 4500 and age 18, then the staff list again, even though getAttributes still reports
        // 5000.
        assertEquals(Arrays.asList("showStaff SingletonList", "showGame 1 4500 18", "showStaff SingletonList"), shown());
    }

    @Test
    public void restPresenterReportsAFinishedRestInsteadOfListingTheWeekAgain() {
        int[] listings = {0};
        List<String> scheduled = new ArrayList<>();
        SingleSubject<Boolean> rest = SingleSubject.create();
        RestPresenter presenter = new RestPresenter(new EventSource() {
            public Single scheduleGames(int weekNumber, int age) {
                scheduled.add(weekNumber + "/" + age);
                return rest;
            }

            public Single getNames(int week) {
                listings[0]++;
                return Single.just(Collections.singletonList(new String[]{"week " + week}));
            }
        });
        // As the screen does: setState with the extras it was opened with (age, week, fatigue, exp).
        RestView view = view(RestView.class, () -> presenter.setState(18, 1, 30, 1000));

        presenter.attachView(view);
        presenter.start(true);
        // start(true) first tells the view simulateWeek, whose hook calls setState, and then lists
        // the week.
        assertEquals(Arrays.asList("simulateWeek", "showResultsList SingletonList"), shown());
        presenter.rest();
        presenter.detachView();
        rest.onSuccess(true);
        assertEquals(Arrays.asList("showProgress"), shown());
        // rest scheduled week 1 for age 18, the values setState supplied; the answer came while
        // detached, so only showProgress was seen.
        assertEquals(Arrays.asList("1/18"), scheduled);

        presenter.attachView(view);
        presenter.start(false);
        // The kept finished rest is reported as showRested instead of listing the week, so
        // getNames is still called only once.
        assertEquals(Arrays.asList("simulateWeek", "showRested"), shown());
        assertEquals(1, listings[0]);

        presenter.destroy();
        presenter.start(false);
        // After destroy the kept rest is gone, and start lists the week again through a second
        // getNames call.
        assertEquals(Arrays.asList("simulateWeek", "showResultsList SingletonList"), shown());
        assertEquals(2, listings[0]);
    }

    @Test
    public void staffPresenterShowsTheExpGainedWhileAwayOnceThenReloads() {
        int[] loads = {0};
        // -1 means updateWeek has not run yet.
        int[] gained = {-1};
        int[] cash = {5000};
        SingleSubject<Boolean> week = SingleSubject.create();
        StaffPresenter presenter = new StaffPresenter(new ControlSource() {
            public Single getAttributes() {
                // [id, cash, exp, week, age, fatigue]
                return Single.just(new int[]{0, cash[0], 1000, 1, 18, 0});
            }

            public Single getIds() {
                loads[0]++;
                return Single.just(Collections.singletonList(new StaffItem(1, "Hitting partner", 5, 15, 500)));
            }

            public Single simulateGames(int startWeek, int age) {
                return week;
            }

            public void updateWeek(int exp, int cost) {
                gained[0] = exp;
                cash[0] -= cost;
            }
        });
        StaffView view = view(StaffView.class, null);

        presenter.attachView(view);
        presenter.start(true);
        assertEquals(Arrays.asList("showStaff SingletonList", "showGame 1 5000 18"), shown());
        presenter.hireStaff(0);
        // updateWeek has already run at hire time, before the week completes, with an exp from 5
        // up to but not including 15.
        assertTrue(gained[0] >= 5 && gained[0] < 15);
        // While the week is being played a start does nothing.
        presenter.start(false);
        presenter.detachView();
        week.onSuccess(true);
        // Only the calls made while attached appear; neither the start during play nor the answer
        // after detach adds any.
        assertEquals(Arrays.asList("setCash 4500", "showSimulatingProgress"), shown());

        presenter.attachView(view);
        presenter.start(false);
        // The kept gain is shown once, and the staff list is not loaded again.
        assertEquals(Arrays.asList("showExperienceGained " + gained[0]), shown());
        assertEquals(1, loads[0]);

        // The kept staff list is shown at once and fetched again.
        presenter.start(false);
        // Cash is now 4500 because updateWeek took the item's 500 from the source's cash.
        assertEquals(Arrays.asList("showStaff SingletonList", "showGame 1 4500 18", "showStaff SingletonList"), shown());
        assertEquals(2, loads[0]);
    }
}
