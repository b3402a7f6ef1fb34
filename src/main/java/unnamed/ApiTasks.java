package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * A utility class for working with the Task API.
 */
@KeepForSdk
public class ApiTasks
{
  /**
   * Turns a completed API result into the task's value. It may return null.
   */
  @KeepForSdk
  public static interface ResponseConverter<R extends StatusResult, T>
  {
    @KeepForSdk
    @Nullable
    public abstract T convert(@NonNull R result);
  }

  /**
   * One shared mapper serves every task built here.
   */
  private static final StatusMapper DEFAULT_MAPPER = new DefaultStatusMapper();

  /**
   * Creates a task which will be resolved when the result of an asynchronous API call is returned.
   *
   * @param pendingResult the pending result of the API call
   * @param resultHolder the response object handed to the converter
   */
  @NonNull
  @KeepForSdk
  public static <R extends StatusResult, T extends ResultHolder<R>> CancellableTask<T> toResponseTask(
          @NonNull  PendingResult<R> pendingResult,
          @NonNull  T resultHolder)
  {
    return toTask(pendingResult, new ResponseConverterWrapper(resultHolder));
  }

  /**
   * Creates a task which will be resolved when the result of an asynchronous API call is returned.
   * The supplied {@link ResponseConverter} turns the result into the task's value.
   *
   * @param pendingResult the pending result of the API call
   * @param converter a ResponseConverter for converting the API result into the task's value
   */
  @NonNull
  @KeepForSdk
  public static <R extends StatusResult, T> CancellableTask<T> toTask(
          @NonNull PendingResult<R> pendingResult,
          @NonNull ResponseConverter<R, T> converter)
  {
    // The task is returned at once. It completes only when the status listener added to the
    // pending result fires.
    StatusMapper mapper = DEFAULT_MAPPER;
    TaskCompletionSource<T> source = new TaskCompletionSource();
    pendingResult.addStatusListener(new StatusCallback(pendingResult, source, converter, mapper));
    return source.getTask();
  }

  /**
   * Creates a task without a value which will be resolved when the result of an asynchronous
   * API call is returned.
   *
   * @param pendingResult the pending result of the API call
   */
  @KeepForSdk
  @NonNull
  public static <R extends StatusResult> CancellableTask<Void> toVoidTask(
          @NonNull PendingResult<R> pendingResult)
  {
    // VoidConverter gives the task a Void value, so only success or failure carries meaning.
    return toTask(pendingResult, new VoidConverter());
  }
}
