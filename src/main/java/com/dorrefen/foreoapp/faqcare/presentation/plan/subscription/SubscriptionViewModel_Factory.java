/*
 * Produces SubscriptionViewModel instances from seven stored providers: an Android Context, two
 * Recurly repositories, three use cases for account info, subscriptions and account-info cache
 * updates, and FoodSubscriptionRepository. Building the factory through the constructor or
 * create() only stores the providers, so dependency resolution waits until get(). get() resolves
 * all seven in one pass and hands them to newInstance, which invokes the view model constructor by
 * position. All three entry points take their arguments in the same order, and that order must
 * stay aligned with SubscriptionViewModel's constructor.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.FoodSubscriptionRepository;
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2;
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase;
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetSubscriptionUseCase;
import com.dorrefen.foreoapp.faqcare.domain.usecase.UpdateCacheRecurlyAccountInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The suppressions silence unchecked and raw-type warnings and the two Kotlin-internal inspections
 * listed. They have no effect at run time.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
    // Fields are final and written only by the constructor, so one factory always draws
    // dependencies from the same set of providers.
    private final Provider<Context> contextProvider;

    private final Provider<RecurlyRepository> recurlyRepositoryProvider;

    private final Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider;

    private final Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider;

    private final Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider;

    private final Provider<UpdateCacheRecurlyAccountInfoUseCase> updateCacheRecurlyAccountInfoUseCaseProvider;

    private final Provider<FoodSubscriptionRepository> foodSubscriptionRepositoryProvider;

    // The constructor neither calls any provider nor checks for null. A null provider is only
    // detected when get() dereferences it.
    public SubscriptionViewModel_Factory(Provider<Context> contextProvider,
                                         Provider<RecurlyRepository> recurlyRepositoryProvider,
                                         Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider, Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider,
                                         Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider, Provider<UpdateCacheRecurlyAccountInfoUseCase> updateCacheRecurlyAccountInfoUseCaseProvider, Provider<FoodSubscriptionRepository> foodSubscriptionRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.recurlyRepositoryProvider = recurlyRepositoryProvider;
        this.getRecurlyAccountInfoUseCaseProvider = getRecurlyAccountInfoUseCaseProvider;
        this.getSubscriptionUseCaseProvider = getSubscriptionUseCaseProvider;
        this.recurlyRepositoryV2Provider = recurlyRepositoryV2Provider;
        this.updateCacheRecurlyAccountInfoUseCaseProvider = updateCacheRecurlyAccountInfoUseCaseProvider;
        this.foodSubscriptionRepositoryProvider = foodSubscriptionRepositoryProvider;
    }

    @Override
    public SubscriptionViewModel get() {
        // Providers are queried left to right, context first and foodSubscriptionRepository last.
        // An exception from any of them stops the chain, leaving the later providers unqueried and
        // no view model created.
        return newInstance(contextProvider.get(), recurlyRepositoryProvider.get(), getRecurlyAccountInfoUseCaseProvider.get(), getSubscriptionUseCaseProvider.get(), recurlyRepositoryV2Provider.get(), updateCacheRecurlyAccountInfoUseCaseProvider.get(), foodSubscriptionRepositoryProvider.get());
    }

    // Static counterpart of the constructor with an identical argument order, for code that needs
    // a factory without writing new.
    public static SubscriptionViewModel_Factory create(Provider<Context> contextProvider,
                                                       Provider<RecurlyRepository> recurlyRepositoryProvider,
                                                       Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider,
                                                       Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider, Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider, Provider<UpdateCacheRecurlyAccountInfoUseCase> updateCacheRecurlyAccountInfoUseCaseProvider, Provider<FoodSubscriptionRepository> foodSubscriptionRepositoryProvider) {
        return new SubscriptionViewModel_Factory(contextProvider, recurlyRepositoryProvider, getRecurlyAccountInfoUseCaseProvider, getSubscriptionUseCaseProvider, recurlyRepositoryV2Provider, updateCacheRecurlyAccountInfoUseCaseProvider, foodSubscriptionRepositoryProvider);
    }

    // Builds the view model from already-resolved dependencies, bypassing the providers, and
    // returns a new SubscriptionViewModel on every call.
    public static SubscriptionViewModel newInstance(Context context,
                                                    RecurlyRepository recurlyRepository, GetRecurlyAccountInfoUseCase getRecurlyAccountInfoUseCase,
                                                    GetSubscriptionUseCase getSubscriptionUseCase,
                                                    RecurlyRepositoryV2 recurlyRepositoryV2, UpdateCacheRecurlyAccountInfoUseCase updateCacheRecurlyAccountInfoUseCase, FoodSubscriptionRepository foodSubscriptionRepository) {
        return new SubscriptionViewModel(context, recurlyRepository, getRecurlyAccountInfoUseCase, getSubscriptionUseCase, recurlyRepositoryV2, updateCacheRecurlyAccountInfoUseCase, foodSubscriptionRepository);
    }
}
