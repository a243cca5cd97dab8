package app.di2;

import app.screen.ItemListFragment;

/**
 * Implemented by PlayerComponent, and the injected target is ItemListFragment.
 */
public interface ScoreView {
  void injectPlayer(ItemListFragment fragment);
}
