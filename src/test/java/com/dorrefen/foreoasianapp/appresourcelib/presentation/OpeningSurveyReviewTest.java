/*
 * Tests the opening page, beauty quiz and app review view models and use cases against a local
 * BackendServer that is started before each test and stopped after it. Objects come from the app's
 * injector, read by reflection, and view models from app.factory. Suspend functions go through
 * run, which calls them on a worker thread while the main looper is idled. LiveData results are
 * awaited with value, which polls until the value is non-null, so a test clears the LiveData
 * before checking a second outcome.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.dorrefen.common.model.OpeningPageDto;
import com.dorrefen.common.model.survey.SurveyAnswerDto;
import com.dorrefen.common.model.survey.SurveyUserDetail;
import com.dorrefen.common.utils.GsonUtil;
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent;
import com.dorrefen.foreoasianapp.di.AppInjector;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.appresourcelib.domain.OpeningPageRepository;
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.GetSurveyUseCase;
import com.dorrefen.foreoasianapp.appresourcelib.presentation.appreview.ReviewAppViewModel;
import com.dorrefen.foreoasianapp.appresourcelib.presentation.appreview.Scene;
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.BeautyQuizViewModel;
import com.dorrefen.foreoasianapp.appresourcelib.presentation.splashpage.SplashViewModel;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository;
import com.dorrefen.network.PreferencesUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** A2 opening page, B7 beauty quiz, B11 app review: the app-resource screens' view models and use cases against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OpeningSurveyReviewTest {

    private BackendServer backend;
    private DorrefenApp app;
    /**
     * Gives access to the same repositories and use cases the view models are built with.
     */
    private AppInjector graph;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = DorrefenApp.get();
        // The injector is a private field of DorrefenApp, so reflection is the only way to read
        // it.
        java.lang.reflect.Field f = DorrefenApp.class.getDeclaredField("injector");
        f.setAccessible(true);
        graph = (AppInjector) f.get(app);
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theSplashFetchStoresTheServedPagesDropsStaleOnesAndPicksARunningDownloadedPage() throws Exception {
        OpeningPageRepository repo = graph.get(OpeningPageRepository.class);
        long now = System.currentTimeMillis();
        // "stale" is running and stored locally but absent from the served data, so it shows
        // whether a fetch drops pages the server no longer lists.
        run((s, c) -> repo.insertOrUpdateOpeningPageDto(Collections.singletonList(page("stale", "a/stale.jpg", now - 1000, now + 100000)), c));
        PreferencesUtil.INSTANCE.saveString("delivery_estimate_country_code", "CN"); // fetch at once
        // No fetch call follows; creating the view model is what starts the fetch that the next
        // line waits for.
        SplashViewModel splash = app.factory.create(SplashViewModel.class);
        // The wait succeeds only once the stored list is exactly ["openingPage1"], meaning "stale"
        // was deleted and the served page saved.
        waitFor(() -> ids(run((s, c) -> repo.getAllOpeningPageDto(c))).equals(Collections.singletonList("openingPage1")));
        // The explicit type argument fixes T, which the lambda alone does not determine.
        OpeningPageDto served = OpeningSurveyReviewTest.<List<OpeningPageDto>>run((s, c) -> repo.getAllOpeningPageDto(c)).get(0);
        assertEquals("pic", served.getDisplayType());
        // its media is not on the phone, so it is not shown
        assertNull(run((s, c) -> splash.getNextTimeScreenOpeningPageDto(c)));

        // two running downloaded pages alternate; an expired one and one without its file are never picked
        run((s, c) -> repo.insertOrUpdateOpeningPageDto(Arrays.asList(page("p1", "a/p1.jpg", now - 1000, now + 100000),
                page("p2", "a/p2.jpg", now - 1000, now + 100000), page("old", "a/old.jpg", now - 100000, now - 1000)), c));
        // All three names get a file, so "old" is left out only because its end time has passed.
        for (String name : new String[] {"p1.jpg", "p2.jpg", "old.jpg"}) media(name);
        String last = null;
        // With p1 and p2 both running and downloaded, four picks must alternate, for example p1,
        // p2, p1, p2; last starts as null, so the first pick always passes assertNotEquals.
        for (int i = 0; i < 4; i++) {
            OpeningPageDto pick = run((s, c) -> splash.getNextTimeScreenOpeningPageDto(c));
            assertTrue(pick.getId(), pick.getId().equals("p1") || pick.getId().equals("p2"));
            assertNotEquals(last, pick.getId());
            last = pick.getId();
        }
        // a single running page is shown again and again
        run((s, c) -> repo.deleteOpeningPageDtoEntity(Collections.singletonList(page("p1", "a/p1.jpg", 0, 0)), c));
        // With only p2 left, picking it twice in a row is allowed, so alternation never makes the
        // pick return nothing.
        assertEquals("p2", OpeningSurveyReviewTest.<OpeningPageDto>run((s, c) -> splash.getNextTimeScreenOpeningPageDto(c)).getId());
        assertEquals("p2", OpeningSurveyReviewTest.<OpeningPageDto>run((s, c) -> splash.getNextTimeScreenOpeningPageDto(c)).getId());
        // the page saved by the last fetch takes precedence over a fresh pick
        splash.getSharedPreferencesManager().putString(SplashViewModel.RENDER_OPENING_PAGE_DTO_KEY, GsonUtil.toJsonString(page("saved", "a/s.jpg", 0, 0)));
        // "saved" has zero times and no media file but is still returned, so the stored entry
        // bypasses the time and file checks.
        assertEquals("saved", OpeningSurveyReviewTest.<OpeningPageDto>run((s, c) -> splash.getOpeningPageDto(c)).getId());
    }

    @Test
    public void theBeautyQuizLoadsTheRunningSurveyAndSubmitsAnswersButAnUnknownSurveyIsRefused() throws Exception {
        // A Params with null first and a single "101" in its list returns the served survey s1.
        SurveyUserDetail detail = run((s, c) -> graph.get(GetSurveyUseCase.class).invoke(new GetSurveyUseCase.Params(null, Collections.singletonList("101")), c));
        assertNotNull(detail);
        assertEquals("s1", detail.getSurvey().getId());

        BeautyQuizViewModel quiz = app.factory.create(BeautyQuizViewModel.class);
        SurveyAnswerDto answers = SurveyAnswerDto.Companion.create(null, "s1", Collections.singletonList(new SurveyAnswerDto.SurveyAnswer.Question("q1",
                Collections.singletonList(new SurveyAnswerDto.SurveyAnswer.Question.Option("o1", "q1", null)))));
        // On success submitAnswer posts the submitted answers object itself to getSubmitResult.
        quiz.submitAnswer(answers);
        assertEquals(answers, value(quiz.getSubmitResult()));

        // Both LiveData are cleared so the waits below see only the outcome of the next
        // submission.
        quiz.getSubmitResult().setValue(null);
        quiz.getViewEvents().setValue(null);
        // An unknown survey id with no answers is refused: a ShowToast event appears and no submit
        // result is set.
        quiz.submitAnswer(SurveyAnswerDto.Companion.create(null, "nope", Collections.emptyList()));
        waitFor(() -> quiz.getViewEvents().getValue() != null
                && quiz.getViewEvents().getValue().stream().anyMatch(e -> e instanceof CommonViewEvent.ShowToast));
        assertNull(quiz.getSubmitResult().getValue());
    }

    @Test
    public void theAppReviewIsTakenAndReportsFalseWhenTheBackendIsDown() throws Exception {
        ReviewAppViewModel review = app.factory.create(ReviewAppViewModel.class);
        review.submit(new Scene("LUNA 3 treatment"), "Lovely");
        assertEquals(Boolean.TRUE, value(review.getSubmitEvent()));
        // Stopping the server makes the second submission fail.
        backend.stop();
        // Without this reset value would return the earlier TRUE at once.
        review.getSubmitEvent().setValue(null);
        review.submit(new Scene("LUNA 3 treatment"), "Lovely");
        assertEquals(Boolean.FALSE, value(review.getSubmitEvent()));
    }

    private static OpeningPageDto page(String id, String url, long start, long end) {
        // Only the url, id, start and end are set and the display type is "pic"; start fills two
        // argument positions and the other fields are null.
        return new OpeningPageDto(url, start, "pic", end, null, null, null, id, null, null, null, start, null, null);
    }

    private void media(String name) throws Exception {
        // The file goes where ContentRepository expects the downloaded media for that name, for
        // example "p1.jpg" for the url "a/p1.jpg"; its one-byte content only has to exist.
        File file = graph.get(ContentRepository.class).getDestinationFile(name, true);
        // The media directory may not exist yet in a fresh test environment.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1});
    }

    private static List<String> ids(List<OpeningPageDto> pages) {
        String[] out = new String[pages.size()];
        // Ids keep the list order, so they can be compared to an expected list with equals.
        for (int i = 0; i < out.length; i++) out[i] = pages.get(i).getId();
        return Arrays.asList(out);
    }

    private static <T> T value(LiveData<T> data) throws InterruptedException {
        // A value already present returns at once, which is why callers clear the LiveData first.
        waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    /** Runs the suspend call off the main thread, running the main looper until it returns. */
    @SuppressWarnings("unchecked")
    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) {
        // The array holds {result, error}, and the reference stays null until the call ends, so a
        // null result still shows completion.
        java.util.concurrent.atomic.AtomicReference<Object[]> out = new java.util.concurrent.atomic.AtomicReference<>();
        // runBlocking on the main thread would block the looper that main-thread work inside the
        // call needs, so it runs on a worker while waitFor idles the main looper.
        new Thread(() -> {
            try {
                out.set(new Object[] {BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block), null});
            } catch (Throwable e) {
                out.set(new Object[] {null, e});
            }
        }).start();
        try {
            waitFor(() -> out.get() != null);
        } catch (InterruptedException e) {
            // run does not declare InterruptedException, so it is wrapped in an AssertionError.
            throw new AssertionError(e);
        }
        // A failure in the worker is rethrown with its original cause so the test fails there.
        if (out.get()[1] != null) throw new AssertionError((Throwable) out.get()[1]);
        return (T) out.get()[0];
    }

    private static void waitFor(Supplier<Boolean> done) throws InterruptedException {
        // The deadline is 20 s, polling every 20 ms with the main looper idled each time.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.get()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
