/*
 * Produces AuthViewModel objects for Dagger from two providers, one for AuthUseCase and one for
 * AuthRepository. create stores both providers, and get asks each one for an instance. newInstance
 * then passes them, use case first, to the AuthViewModel constructor, so each get returns a newly
 * built view model.
 */
package com.example.sosapp.ui.viewmodel;

import com.example.sosapp.domain.repository.AuthRepository;
import com.example.sosapp.domain.usecase.AuthUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private AuthViewModel_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Java evaluates arguments left to right, so the use-case provider is called before the
    // repository provider.
    return newInstance(authUseCaseProvider.get(), authRepositoryProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthUseCase> authUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthViewModel_Factory(authUseCaseProvider, authRepositoryProvider);
  }

  public static AuthViewModel newInstance(AuthUseCase authUseCase,
      AuthRepository authRepository) {
    return new AuthViewModel(authUseCase, authRepository);
  }
}
