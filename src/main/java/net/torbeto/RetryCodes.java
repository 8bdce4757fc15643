package net.torbeto;

import com.google.common.collect.ImmutableSet;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RetryCodes {

  // Cronet internal error codes for which a network failure is not retried
  public static final ImmutableSet<Integer> fatalCodes = 
      ImmutableSet.of(-106, -3, 0);

  // Error codes for which a request is retried
  public static final Set<Integer> transientCodes = new CopyOnWriteArraySet<>();

}
