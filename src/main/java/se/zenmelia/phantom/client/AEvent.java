package se.zenmelia.phantom.client;

import se.zenmelia.phantom.common.NetPhantomConstants;
import se.zenmelia.phantom.common.Transaction;

/**
 * What the user did: the action, the control it was done to and the event code.
 */
class AEvent {
  final int action;
  final int control;
  final int event;
  
  AEvent(int action, int control, int event) {
    this.action = action;
    this.control = control;
    this.event = event;
  }
  
  /**
   * Sends the event with every control's change, only when the control's event mask has flag.
   */
  static void sendControlEvent(PControl control, int flag, int event) {
    if (!control.a(flag))
      return; 
    AEvent aevent = new AEvent(NetPhantomConstants.ACTION_CONTROL, control.getIndex(), event);
    Transaction otran = new Transaction(NetPhantomConstants.TRANS_ENDCONVERSATION);
    otran.appendShort(aevent.action);
    otran.appendShort(aevent.control);
    otran.appendShort(aevent.event);
    for (PControl each : control.panel.controls)
      each.appendChange(otran, aevent); 
    otran.appendShort(-1);
    control.getSessionManager().send(otran);
  }
}
