package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment;

/** The video screen over the DELETED VOICE folder; a tap plays the voice note. */
public class VoiceFragment extends VideoFragment {
    {
        folderName = "DELETED VOICE";
        title = "Deleted voice notes";
    }
}
