package app.di2;

import app.screen.ItemListFragment;

/**
 * Implemented by PlayerComponent, and the injected target is ItemListFragment.
 */
public interface PlayerInjector {
  void injectPlayer(ItemListFragment fragment);
}
