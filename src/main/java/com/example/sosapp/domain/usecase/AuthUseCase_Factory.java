/*
 * Produces AuthUseCase objects for Dagger: create stores a Provider of AuthRepository, and get
 * fetches a repository from it and passes it to newInstance, which builds a new AuthUseCase.
 */
package com.example.sosapp.domain.usecase;

import com.example.sosapp.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthUseCase_Factory implements Factory<AuthUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private AuthUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthUseCase get() {
    // The repository is fetched again on every call, so whether calls share one repository depends
    // on the provider.
    return newInstance(authRepositoryProvider.get());
  }

  public static AuthUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthUseCase_Factory(authRepositoryProvider);
  }

  public static AuthUseCase newInstance(AuthRepository authRepository) {
    return new AuthUseCase(authRepository);
  }
}
