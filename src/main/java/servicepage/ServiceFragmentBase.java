package servicepage;

import androidx.fragment.app.Fragment;

/** The service tab's page while a service is chosen or a case runs; TabManagerActivity keeps it as statusFragmentBase. */
public abstract class ServiceFragmentBase extends Fragment {
}
