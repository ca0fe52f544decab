/*
 * Builds the object graph behind FirebaseComponent once, in the constructor: provider and
 * members-injector objects wired from a single FirebaseModule, which each inject method then uses
 * to fill the members of a fragment or a FeedPresenter. None of the providers is wrapped in a
 * caching provider, so every get() calls the underlying factory again. All state lives in the
 * fields set by initialize, which must run before any inject call; the constructor guarantees
 * this. Instances come only from Builder, which supplies a default FirebaseModule.
 */
package com.dalromex.openly.injection.component;

import com.dalromex.openly.injection.module.FirebaseModule;
import com.dalromex.openly.injection.module.FirebaseModule_DatabaseReferenceFactory;
import com.dalromex.openly.injection.module.FirebaseModule_FirebaseAuthFactory;
import com.dalromex.openly.injection.module.FirebaseModule_FirebasePostsDiscussFactory;
import com.dalromex.openly.injection.module.FirebaseModule_FirebaseUserFactory;
import com.dalromex.openly.injection.module.FirebaseModule_FirebaseUserLikesReferenceFactory;
import com.dalromex.openly.injection.module.FirebaseModule_ProvideRecentPostsPresenterFactory;
import com.dalromex.openly.injection.module.FirebaseModule_ProvideTopPostsPresenterFactory;
import com.dalromex.openly.ui.conversation.ConversationFragment;
import com.dalromex.openly.ui.conversation.ConversationFragment_MembersInjector;
import com.dalromex.openly.ui.conversation.ConversationPresenter;
import com.dalromex.openly.ui.conversation.ConversationPresenter_Factory;
import com.dalromex.openly.ui.create.CratePostFragment;
import com.dalromex.openly.ui.create.CratePostFragment_MembersInjector;
import com.dalromex.openly.ui.create.CreatePostPresenter;
import com.dalromex.openly.ui.create.CreatePostPresenter_Factory;
import com.dalromex.openly.ui.discussion.DiscussionFragment;
import com.dalromex.openly.ui.discussion.DiscussionFragment_MembersInjector;
import com.dalromex.openly.ui.discussion.DiscussionPresenter;
import com.dalromex.openly.ui.discussion.DiscussionPresenter_Factory;
import com.dalromex.openly.ui.discussion.DiscussionPresenter_MembersInjector;
import com.dalromex.openly.ui.home.conversations.CListFragment;
import com.dalromex.openly.ui.home.conversations.CListFragment_MembersInjector;
import com.dalromex.openly.ui.home.conversations.CListPresenter;
import com.dalromex.openly.ui.home.conversations.CListPresenter_Factory;
import com.dalromex.openly.ui.home.feed.FeedFragment;
import com.dalromex.openly.ui.home.feed.FeedFragment_MembersInjector;
import com.dalromex.openly.ui.home.feed.FeedPresenter;
import com.dalromex.openly.ui.home.feed.FeedPresenter_MembersInjector;
import com.dalromex.openly.ui.home.feed.TopPostsFragment;
import com.dalromex.openly.ui.home.feed.TopPostsFragment_MembersInjector;
import com.dalromex.openly.ui.home.notifications.NotificationPresenter;
import com.dalromex.openly.ui.home.notifications.NotificationPresenter_Factory;
import com.dalromex.openly.ui.home.notifications.NotificationsFragment;
import com.dalromex.openly.ui.home.notifications.NotificationsFragment_MembersInjector;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFirebaseComponent implements FirebaseComponent {
  /**
   * Shared by the create-post, discussion, conversation, list and notification presenter factories
   * as their database reference.
   */
  private Provider<DatabaseReference> databaseReferenceProvider;

  private Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Built on firebaseAuthProvider; each get() asks the module again rather than reusing a stored
   * user.
   */
  private Provider<FirebaseUser> firebaseUserProvider;

  private Provider<CreatePostPresenter> createPostPresenterProvider;

  /**
   * The module offers two FeedPresenter bindings, this one and provideTopPostsPresenterProvider;
   * both factories take only the module, so their presenters get members only through
   * inject(FeedPresenter).
   */
  private Provider<FeedPresenter> provideRecentPostsPresenterProvider;

  /**
   * A DatabaseReference binding separate from databaseReferenceProvider, read only by
   * feedPresenterMembersInjector.
   */
  private Provider<DatabaseReference> firebasePostsDiscussProvider;

  private MembersInjector<FeedPresenter> feedPresenterMembersInjector;

  private MembersInjector<DiscussionPresenter> discussionPresenterMembersInjector;

  private Provider<DiscussionPresenter> discussionPresenterProvider;

  private Provider<ConversationPresenter> conversationPresenterProvider;

  /**
   * Another separate DatabaseReference binding, used to fill members of both DiscussionPresenter
   * and FeedPresenter.
   */
  private Provider<DatabaseReference> firebaseUserLikesReferenceProvider;

  private MembersInjector<CListFragment> cListFragmentMembersInjector;

  private Provider<CListPresenter> cListPresenterProvider;

  private MembersInjector<ConversationFragment> conversationFragmentMembersInjector;

  private MembersInjector<CratePostFragment> cratePostFragmentMembersInjector;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private MembersInjector<NotificationsFragment> notificationsFragmentMembersInjector;

  private MembersInjector<DiscussionFragment> discussionFragmentMembersInjector;

  private Provider<FeedPresenter> provideTopPostsPresenterProvider;

  private MembersInjector<TopPostsFragment> topPostsFragmentMembersInjector;

  private MembersInjector<FeedFragment> feedFragmentMembersInjector;

  private DaggerFirebaseComponent(Builder builder) {
    // Java assertions are usually off at run time, so this check normally does nothing; builder()
    // and build() never pass null anyway.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static FirebaseComponent create() {
    return builder().build();
  }

  /**
   * The raw casts of MembersInjectors.noOp() below are what the unchecked-warning suppression
   * covers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters throughout: each provider is handed the providers it wraps as arguments, so
    // those must already be assigned; moving a line above its inputs would pass null.
    this.databaseReferenceProvider = FirebaseModule_DatabaseReferenceFactory.create(
        builder.firebaseModule);

    this.firebaseAuthProvider = FirebaseModule_FirebaseAuthFactory.create(builder.firebaseModule);

    // Takes firebaseAuthProvider as input, which is why auth is set up first.
    this.firebaseUserProvider =
        FirebaseModule_FirebaseUserFactory.create(builder.firebaseModule, firebaseAuthProvider);

    // The no-op members injector means CreatePostPresenter has no injected members; it gets
    // everything through its constructor's database reference and user.
    this.createPostPresenterProvider = CreatePostPresenter_Factory.create(
        (MembersInjector) MembersInjectors.noOp(), databaseReferenceProvider, firebaseUserProvider);

    this.cratePostFragmentMembersInjector =
        CratePostFragment_MembersInjector.create(createPostPresenterProvider);

    this.provideRecentPostsPresenterProvider =
        FirebaseModule_ProvideRecentPostsPresenterFactory.create(builder.firebaseModule);

    // FeedFragment gets the recent-posts FeedPresenter binding; TopPostsFragment below reuses this
    // same provider.
    this.feedFragmentMembersInjector =
        FeedFragment_MembersInjector.create(provideRecentPostsPresenterProvider);

    this.firebaseUserLikesReferenceProvider =
        FirebaseModule_FirebaseUserLikesReferenceFactory.create(builder.firebaseModule);

    // DiscussionPresenter is built in two steps: its constructor takes the database reference and
    // user, then this injector fills its user-likes reference member, which is why it is created
    // before discussionPresenterProvider.
    this.discussionPresenterMembersInjector =
        DiscussionPresenter_MembersInjector.create(firebaseUserLikesReferenceProvider);

    this.discussionPresenterProvider = DiscussionPresenter_Factory.create(
        discussionPresenterMembersInjector, databaseReferenceProvider, firebaseUserProvider);

    this.discussionFragmentMembersInjector =
        DiscussionFragment_MembersInjector.create(discussionPresenterProvider);

    // Conversation, list and notification presenters follow the create-post pattern: constructor
    // arguments only, no member injection.
    this.conversationPresenterProvider =
        ConversationPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(),
            databaseReferenceProvider, firebaseUserProvider);

    this.conversationFragmentMembersInjector =
        ConversationFragment_MembersInjector.create(conversationPresenterProvider);

    this.cListPresenterProvider = CListPresenter_Factory.create(
        (MembersInjector) MembersInjectors.noOp(), databaseReferenceProvider, firebaseUserProvider);

    // CListFragment receives the current user directly as well as its presenter.
    this.cListFragmentMembersInjector =
        CListFragment_MembersInjector.create(firebaseUserProvider, cListPresenterProvider);

    this.notificationPresenterProvider =
        NotificationPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(),
            databaseReferenceProvider, firebaseUserProvider);

    this.notificationsFragmentMembersInjector =
        NotificationsFragment_MembersInjector.create(notificationPresenterProvider);

    this.firebasePostsDiscussProvider =
        FirebaseModule_FirebasePostsDiscussFactory.create(builder.firebaseModule);

    // Used only by inject(FeedPresenter), this fills a FeedPresenter handed in by the caller with
    // the likes reference, the posts-discuss reference and the user.
    this.feedPresenterMembersInjector =
        FeedPresenter_MembersInjector.create(firebaseUserLikesReferenceProvider,
            firebasePostsDiscussProvider, firebaseUserProvider);

    this.provideTopPostsPresenterProvider =
        FirebaseModule_ProvideTopPostsPresenterFactory.create(builder.firebaseModule);

    // TopPostsFragment receives both FeedPresenter bindings: the recent one shared with
    // FeedFragment's injector and the top one from the line above.
    this.topPostsFragmentMembersInjector =
        TopPostsFragment_MembersInjector.create(provideRecentPostsPresenterProvider,
            provideTopPostsPresenterProvider);
  }

  /**
   * Each inject call delegates to the matching members injector, which queries its providers
   * afresh on every call.
   */
  @Override public void inject(CratePostFragment cratePostFragment) {
    cratePostFragmentMembersInjector.injectMembers(cratePostFragment);
  }

  @Override public void inject(FeedFragment feedFragment) {
    feedFragmentMembersInjector.injectMembers(feedFragment);
  }

  @Override public void inject(DiscussionFragment discussionFragment) {
    discussionFragmentMembersInjector.injectMembers(discussionFragment);
  }

  @Override public void inject(ConversationFragment conversationFragment) {
    conversationFragmentMembersInjector.injectMembers(conversationFragment);
  }

  @Override public void inject(CListFragment cListFragment) {
    cListFragmentMembersInjector.injectMembers(cListFragment);
  }

  @Override public void inject(NotificationsFragment notificationsFragment) {
    notificationsFragmentMembersInjector.injectMembers(notificationsFragment);
  }

  /**
   * Needed for FeedPresenter instances from the module factories, whose members no provider here
   * injects.
   */
  @Override public void inject(FeedPresenter feedPresenter) {
    feedPresenterMembersInjector.injectMembers(feedPresenter);
  }

  @Override public void inject(TopPostsFragment topPostsFragment) {
    topPostsFragmentMembersInjector.injectMembers(topPostsFragment);
  }

  public static final class Builder {
    private FirebaseModule firebaseModule;

    private Builder() {
    }

    public FirebaseComponent build() {
      // Falls back to a new FirebaseModule when none was supplied, so create() needs no setup.
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      return new DaggerFirebaseComponent(this);
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      // A null module fails here with NullPointerException instead of later inside initialize.
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }
  }
}
