/*
 * Turns an EventRepository into a RecordWriterImpl and a RecordWriter into a presenter factory.
 * NewGameSourceFactory and NewGamePresenterFactory call them in that order.
 */
package app.di2;

import app.datasources.RecordWriterImpl;
import app.database.EventRepository;
import app.presenter.BasePresenter;
import app.sources.RecordWriter;
import contract.MessagePresenterContract;
import presenter.MessagePresenter;

public final class NewGameModule {
  /**
   * Each call wraps the given repository in a new RecordWriterImpl, and nothing is kept.
   */
  public RecordWriter provideRecordWriter(EventRepository repository) {
    return new RecordWriterImpl(repository);
  }

  /**
   * Every getPresenter() call builds a new MessagePresenter over the RecordWriter passed in here.
   */
  public app.presenter.BasePresenter provideMessagePresenter(RecordWriter source) {
    return new BasePresenter() {
      @Override
      public MessagePresenterContract getPresenter() {
        return new MessagePresenter(source);
      }
    };
  }
}
