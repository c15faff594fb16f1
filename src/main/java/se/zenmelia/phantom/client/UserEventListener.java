package se.zenmelia.phantom.client;

/**
 * Told of each change that the user makes to a field, not of text set by the program.
 */
interface UserEventListener {
  void userEvent();
}
