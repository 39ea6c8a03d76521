/*
 * Stand-in for the event callback of the native publisher/player SDK (com.eventhandle), which no
 * registry serves. Ids 0x02000001 and up are publisher events, 0x01000004 and up player events;
 * the meaning of the params depends on the id.
 */
package com.eventhandle;

public interface NTSmartEventCallbackV2 {
    void onNTSmartEventCallbackV2(long handle, int id, long param1, long param2, String param3, String param4,
                                  Object param5);
}
