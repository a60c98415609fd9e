/*
 * Immutable holder that pairs a value with a time and its TimeUnit. Equality and hashing cover all
 * three fields; the value may be null but the unit may not.
 */
package app.timing;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class TimedValue<T> {
  public final T value;

  public final long time;

  public final TimeUnit unit;

  public TimedValue(T value, long time, TimeUnit unit) {
    this.value = value;
    this.time = time;
    // A null unit is rejected here, so hashCode can call unit.hashCode without a null check.
    this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
  }

  public long getTime() {
    return time;
  }

  public T getValue() {
    return value;
  }


  @Override
  public boolean equals(Object o) {
    if (o instanceof TimedValue) {
      TimedValue<?> ti = (TimedValue<?>) o;
      return
          ObjectHelper.equals(value,
              ti.value)
              &&
              time == ti.time
              &&
              ObjectHelper.equals(unit,
                  ti.unit);
    }
    return false;
  }


  @Override
  public int hashCode() {
    T v = value;
    int h = v != null ? v.hashCode() : 0;
    long t = time;
    // Folds the 64-bit time into the int hash by XORing it with itself shifted right 31 bits,
    // before the multiply-by-31 mix.
    h = h * 31 + (int) (t ^ (t >>> 31));
    h = h * 31 + unit.hashCode();
    return h;
  }


  @Override
  public String toString() {
    return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
  }
}
